/*
 * Turns an editor value into the platform's ExtractedText snapshot, and hides the soft keyboard
 * through an input-method holder. The two static helpers share no state. Each one works only on
 * its own argument.
 */
package unnamed;

import android.view.inputmethod.ExtractedText;

/**
 * Library copies that sat in the first commit's PhotoCaptureUi.java (a merged class) and that no app
 * code calls: Compose's `TextFieldValue.toExtractedText()` (ui's text-input internals) and
 * foundation's soft-keyboard hide (called only by the pending ClickableNode copy, as
 * `PhotoCaptureUi.hideSoftInput`). They reach non-public or name-mangled library members Java cannot
 * call; the build takes the served libraries' own code. Moved here unchanged.
 */
public abstract class PhotoCaptureUiInternals {
    public static final ExtractedText toExtractedText(TextFieldValue2 textFieldValue) {

        ExtractedText extractedText = new ExtractedText();
        extractedText.text = textFieldValue.annotatedText.text;
        extractedText.startOffset = 0;
        // The changed span runs from 0 to the full length, so "hello" reports offsets 0 to 5.
        extractedText.partialEndOffset = textFieldValue.annotatedText.text.length();
        // -1 reports the whole text rather than a partial change.
        extractedText.partialStartOffset = -1;
        // The selection arrives packed into one long, and TextRanges splits it into start and end.
        long j = textFieldValue.selection;
        extractedText.selectionStart = TextRanges.start(j);
        extractedText.selectionEnd = TextRanges.end(j);
        // single-line flag when the text has no line break
        extractedText.flags = !StringExtensions.contains(textFieldValue.annotatedText.text, '\n') ? 1 : 0;
        return extractedText;

    }

    /**
     * Gets the manager for the holder on each call and asks it to hide the keyboard. Nothing is
     * cached between calls.
     */
    public static final void hideSoftInput(InputMethodHolder androidInputMethodManager) {

        InputMethodCalls.managerOf(androidInputMethodManager).hide();

    }
}
