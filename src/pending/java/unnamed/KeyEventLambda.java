/*
 * Three-argument composable lambda that returns a key-input modifier. At its call site it
 * remembers one KeyState and one EventHolder. It then builds a fresh KeyProcessor from these and
 * the captured text-field inputs, and binds a callback to the processor's process method.
 * Remembered values are read by position, so the order of the three rememberedValue calls must
 * stay fixed.
 */
package unnamed;

import kotlin.reflect.KFunction;

public final class KeyEventLambda extends ArityLambda implements TriFunction {
    public final InputState inputState;
    public final SelectionHandler selectionHandler;
    public final InputValue inputValue;
    public final boolean editable;
    public final boolean singleLine;
    public final OffsetMapper offsetMapper;
    public final UndoStack undoStack;
    public final UnaryFunction onValueChange;
    public final int actionCode;

    public KeyEventLambda(InputState inputState, SelectionHandler selectionHandler, InputValue inputValue, boolean editable, boolean singleLine, OffsetMapper offsetMapper, UndoStack undoStack, UnaryFunction onValueChange, int actionCode) {
        // Arity 3 matches the modifier, composer and flags that invoke receives.
        super(3);
        this.inputState = inputState;
        this.selectionHandler = selectionHandler;
        this.inputValue = inputValue;
        this.editable = editable;
        this.singleLine = singleLine;
        this.offsetMapper = offsetMapper;
        this.undoStack = undoStack;
        this.onValueChange = onValueChange;
        this.actionCode = actionCode;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier2 modifier = (Modifier2) p1;
        Composer2 composer = (Composer2) p2;
        ((Number) p3).intValue();
        composer.startReplaceGroup(851809892);
        Object state = composer.rememberedValue();
        Object empty = ComposerSlots.EMPTY;
        // KeyState and EventHolder survive recomposition, so their contents carry over when the
        // processor is rebuilt.
        if (state == empty) {
            state = new KeyState();
            composer.updateRememberedValue(state);
        }
        KeyState keyState = (KeyState) state;
        Object holderObj = composer.rememberedValue();
        if (holderObj == empty) {
            holderObj = new EventHolder();
            composer.updateRememberedValue(holderObj);
        }
        EventHolder eventHolder = (EventHolder) holderObj;
        UnaryFunction onValueChange = this.onValueChange;
        int actionCode = this.actionCode;
        InputState inputState = this.inputState;
        SelectionHandler selectionHandler = this.selectionHandler;
        InputValue inputValue = this.inputValue;
        boolean editable = this.editable;
        boolean singleLine = this.singleLine;
        OffsetMapper offsetMapper = this.offsetMapper;
        UndoStack undoStack = this.undoStack;
        KeyProcessor processor = new KeyProcessor(inputState, selectionHandler, inputValue, editable, singleLine, keyState, offsetMapper, undoStack, eventHolder, onValueChange, actionCode);
        boolean changed = composer.changedInstance(processor);
        Object callback = composer.rememberedValue();
        // The adapter is rebuilt when the composer reports the new processor as a changed
        // instance, or when the slot is still empty. Otherwise the stored adapter, still bound to
        // an earlier processor, is reused.
        if (changed || callback == empty) {
            FunctionAdapter adapter = new FunctionAdapter(1, processor, KeyProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 11);
            composer.updateRememberedValue(adapter);
            callback = adapter;
        }
        Modifier2 result = androidx.compose.ui.input.key.a.a((UnaryFunction) (KFunction) callback);
        // Closes the replace group opened at the start. It must run before returning, or the
        // composer's group nesting stays unbalanced.
        composer.endGroup(false);
        return result;
    }
}
