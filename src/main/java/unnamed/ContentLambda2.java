/*
 * Adapts one of several Compose UI bodies to the two-argument callback shape (a composer and its
 * changed flags), choosing the body by caseIndex and feeding it the three captured objects. Most
 * cases cast first, second and third to a screen's parameters and call a separate composable with
 * them. Cases 1, 2, 8 and 12 instead build a column, a radio-option list or a lazy list directly
 * on the composer. Each body either emits its nodes or skips to the group end, then returns Unit.
 * The fields are set once by a constructor and only read afterwards, so an instance repeats the
 * same call each time it is invoked.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.android.system.nexus_isp.data.model.CajaNapPuerto;
import com.android.system.nexus_isp.data.model.OnuAlertClient;
import com.android.system.nexus_isp.data.model.RetiralItem;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * What first, second and third hold depends on caseIndex, because each branch casts them to its
 * own types. If the constructor arguments don't match the index, the cast fails with a
 * ClassCastException only when invoke runs.
 */
public final class ContentLambda2 implements Function2 {
	public final Object second;
	public final Object third;
	public final Object first;
	/**
	 * Selects the switch branch in invoke; values 0 to 12 have their own branches, and any other
	 * value falls to the default branch.
	 */
	public final int caseIndex;

	/**
	 * Stores the three captured values in the order given and takes caseIndex straight from i.
	 */
	public ContentLambda2(Object first, Object second, Object third, int i) {
		this.caseIndex = i;
		this.second = second;
		this.third = third;
		this.first = first;
	}

	/**
	 * Same as the four-argument form, except that caseIndex comes from i2 and i is ignored.
	 */
	public ContentLambda2(Object first, Object second, Object third, int i, int i2) {
		this.caseIndex = i2;
		this.second = second;
		this.third = third;
		this.first = first;
	}

	/**
	 * Places the Function0 in third, where the branches that cast thirdArg to Function0 read it,
	 * and puts the remaining object in second; i is unused.
	 */
	public ContentLambda2(Object first, Function0 action, Object second, int i, int i2) {
		this.caseIndex = i2;
		this.second = second;
		this.third = action;
		this.first = first;
	}

	/**
	 * Fixes caseIndex at 9 whatever i is, storing the callback as first, text as second and action
	 * as third.
	 */
	public ContentLambda2(String text, Function0 action, Function1 callback, int i) {
		this.caseIndex = 9;
		this.second = text;
		this.third = action;
		this.first = callback;
	}

	/**
	 * Fixes caseIndex at 6, the titled-section branch, which reads text from second, modifier from
	 * first and content from third; i is unused.
	 */
	public ContentLambda2(String text, Modifier modifier, Function3 content, int i) {
		this.caseIndex = 6;
		this.second = text;
		this.third = content;
		this.first = modifier;
	}

	@Override
	public final Object invoke(Object rawComposer, Object changed) {
		Object secondArg = this.second;
		Object thirdArg = this.third;
		Modifier.Companion companion = Modifier.Companion;
		// Kept in a local so the remembered-value checks below can compare a slot against the
		// composer's empty marker, which means nothing has been remembered there yet.
		Object emptyMarker = Composer.Companion.getEmpty();
		Unit unit = Unit.INSTANCE;
		switch (this.caseIndex) {
			case 0: {
				OnuAlertClient onuAlertClient = (OnuAlertClient) first;
				String alertText = (String) second;
				Function0 alertAction = (Function0) thirdArg;
				Composer composer = (Composer) rawComposer;
				((Integer) changed).intValue();
				// Repeats the alert-row call with the captured client, text and action; the
				// constant flags go through updateChangedFlags before being passed on.
				ComposeUiHelpers.OnuAlertRow(onuAlertClient, alertText, alertAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
				return unit;
			}
			case 1: {
				LinkedHashSet completedSteps = (LinkedHashSet) first;
				PaymentColors paymentColors = (PaymentColors) second;
				State currentStep = (State) thirdArg;
				Composer composer = (Composer) rawComposer;
				// The body is skipped only when the two low bits equal 2 (the caller saw no
				// change) and the composer allows skipping. Example: changed 6 gives 6 & 3 = 2, so
				// a skipping composer jumps to the group end; changed 5 gives 1 and the body runs.
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
					MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
					int compositeKey = composer.getCompoundKeyHash();
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
					Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
					// Opens the column node: a new node is created on first insertion, otherwise
					// the existing node is reused and updated in place.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
					NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
					Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
					// The key hash is written to the node only on insert or when it differs from
					// the remembered one, so an unchanged hash costs no node update on
					// recomposition.
					if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
						composer.updateRememberedValue(compositeKey);
						composer.apply(compositeKey, setKeyHash);
					}
					NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
					List<String> stepTitles = OnuWizardScreens.stepTitles;
					// Reads the current step twice from the State, once as the index and once to
					// pick its title, so it must lie between 0 and stepTitles.size() - 1 or get
					// throws. With three titles and a current step of 1, the indicator gets count
					// 3, index 1 and the second title.
					WizardSteps.stepIndicator(stepTitles.size(), ((Number) currentStep.getValue()).intValue(), completedSteps, stepTitles.get(((Number) currentStep.getValue()).intValue()), LayoutModifiers.padding(companion, 16.0f, 10.0f), composer, 24576);
					// Emitted before endNode, so the divider becomes the column's second child,
					// placed under the step indicator.
					MaterialParts.horizontalDivider(companion, paymentColors.divider, composer, 0);
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 2: {
				OptionGroup optionGroup = (OptionGroup) first;
				MutableState selectedValue = (MutableState) second;
				PaymentColors colors = (PaymentColors) thirdArg;
				Composer composer = (Composer) rawComposer;
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
					// The column scrolls vertically with a remembered scroll state and is marked
					// as a selectable group around the radio rows that follow.
					Modifier scrollModifier = SelectableGroupKt.selectableGroup(ScrollKt.verticalScroll(companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false));
					MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
					int compositeKey = composer.getCompoundKeyHash();
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
					Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
					NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
					Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
					if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
						composer.updateRememberedValue(compositeKey);
						composer.apply(compositeKey, setKeyHash);
					}
					NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
					// The replace group wraps the loop, so the per-row slots, whose number follows
					// the option count, stay inside one group.
					composer.startReplaceGroup(1591316642);
					Iterator<OptionItem> it = optionGroup.options.iterator();
					while (it.hasNext()) {
						OptionItem option = it.next();
						// Each row fills the width and is at least 48 high; NaN leaves the maximum
						// height unbounded.
						Modifier rowModifier = LayoutModifiers.heightIn(SizeKt.fillMaxWidth(companion, 1.0f), 48.0f, Float.NaN);
						rowModifier = androidx.compose.ui.draw.ClipKt.clip(rowModifier, RectangleShapeKt.getRectangleShape());
						// An option counts as selected when its value equals the string in
						// selectedValue; a null state value matches only an option whose value is
						// also null.
						boolean selected = Intrinsics.areEqual((String) selectedValue.getValue(), option.value);
						int role = 3;
						Object[] keys = {selectedValue, option};
						boolean changedKeys = false;
						// Every key goes through changed so each one is recorded in the slot
						// table; the |= operator does not short-circuit, so a change in the first
						// key does not stop the second from being checked.
						for (Object key : keys) {
							changedKeys |= composer.changed(key);
						}
						Object onSelect = composer.rememberedValue();
						// The click handler is rebuilt only on first composition or when the state
						// or the option changed; otherwise the remembered instance is reused for
						// the selectable modifier.
						if (changedKeys || onSelect == emptyMarker) {
							onSelect = new SelectLambda(option, selectedValue);
							composer.updateRememberedValue(onSelect);
						}
						Modifier selectableModifier = ClickModifiers.selectable(rowModifier, selected, role, (Function0) onSelect);
						Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
						MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
						int rowKey = composer.getCompoundKeyHash();
						CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
						Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, selectableModifier);
						Function0<ComposeUiNode> rowFactory = ComposeUiNode.Companion.getConstructor();
						composer.startReusableNode();
						if (composer.getInserting()) {
							composer.createNode(rowFactory);
						} else {
							composer.useNode();
						}
						NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
						NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap);
						Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
						if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
							composer.updateRememberedValue(rowKey);
							composer.apply(rowKey, rowSetKeyHash);
						}
						NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
						// Uses the same comparison as selected, so the radio button and the row's
						// selectable state agree for a given state value.
						boolean checked = Intrinsics.areEqual((String) selectedValue.getValue(), option.value);
						// The radio button gets a null click handler because clicks go through the
						// selectable row; its colours come from the palette's primary and
						// secondary text colours.
						RadioButtonKt.RadioButton(checked, null, null, true, MaterialParts.radioButtonColors(colors.primary, colors.textSecondary, composer, 0), null, composer, 48, 44);
						SpacerKt.Spacer(LayoutModifiers.width(companion, 8.0f), composer, 0);
						String label = option.label;
						long textColor = colors.textPrimary;
						// The label style is the bodyMedium entry of the typography read from the
						// composition local, coloured with the palette's primary text colour.
						TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
						TextComposables.text(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
						composer.endNode();
					}
					composer.endReplaceGroup();
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 3: {
				OnuSession onuSession = (OnuSession) first;
				Function0 primaryAction = (Function0) thirdArg;
				Function0 secondaryAction = (Function0) secondArg;
				Composer composer = (Composer) rawComposer;
				((Integer) changed).intValue();
				OnuWizardScreens.CompletionScreen(onuSession, primaryAction, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(49));
				return unit;
			}
			case 4: {
				CajaNapPuerto cajaNapPuerto = (CajaNapPuerto) first;
				PortUiState portUiState = (PortUiState) second;
				PortViewModel portViewModel = (PortViewModel) thirdArg;
				Composer composer = (Composer) rawComposer;
				((Integer) changed).intValue();
				PortUi.PortDetailCard(cajaNapPuerto, portUiState, portViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(577));
				return unit;
			}
			case 5: {
				BusinessViewModel businessViewModel = (BusinessViewModel) first;
				Function0 primaryAction = (Function0) thirdArg;
				Function0 secondaryAction = (Function0) second;
				Composer composer = (Composer) rawComposer;
				((Integer) changed).intValue();
				ComposeUtils.LoginRoute(businessViewModel, primaryAction, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(9));
				return unit;
			}
			case 6: {
				String title = (String) second;
				Modifier modifier = (Modifier) first;
				Function3 content = (Function3) thirdArg;
				Composer composer = (Composer) rawComposer;
				((Integer) changed).intValue();
				TitledSections.TitledSection(title, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(391));
				return unit;
			}
			case 7: {
				RetiralItem retiralItem = (RetiralItem) first;
				Function0 itemAction = (Function0) thirdArg;
				Modifier modifier = (Modifier) second;
				Composer composer = (Composer) rawComposer;
				((Integer) changed).intValue();
				ComposeState.retiralItemCard(retiralItem, itemAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
				return unit;
			}
			case 8: {
				RetiroUiState retiroState = (RetiroUiState) first;
				RetiroViewModel sessionManager = (RetiroViewModel) second;
				MutableState listState = (MutableState) thirdArg;
				Composer composer = (Composer) rawComposer;
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
					// isEmpty describes the full items list, while the branch below tests
					// visibleItems. With five items of which none are visible, the empty-state
					// branch runs with isEmpty false.
					boolean isEmpty = retiroState.items.isEmpty();
					if (retiroState.visibleItems.isEmpty()) {
						// Distinct replace-group keys keep the slots of the empty and non-empty
						// layouts apart when the list switches between them.
						composer.startReplaceGroup(-634413000);
						Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0f);
						// The empty-state content is rebuilt on first composition or when the
						// state instance, the isEmpty flag or the view model changes.
						boolean changedKeys = composer.changedInstance(retiroState) | composer.changed(isEmpty) | composer.changedInstance(sessionManager);
						Object content = composer.rememberedValue();
						if (changedKeys || content == emptyMarker) {
							content = new EmptyStateContent(retiroState, isEmpty, sessionManager);
							composer.updateRememberedValue(content);
						}
						LazyDslKt.LazyColumn(fillModifier, null, null, false, null, null, null, true, (Function1) content, composer, 6, 254);
						composer.endReplaceGroup();
					} else {
						composer.startReplaceGroup(-633595158);
						Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0f);
						// Padding of 16, 8, 16 and 16 around the list, and a gap of 12 between
						// items.
						PaddingValues contentPadding = LayoutModifiers.paddingValues(16.0f, 8.0f, 16.0f, 16.0f);
						Arrangement.HorizontalOrVertical spacing = LayoutModifiers.spacedBy(12.0f);
						boolean changedState = composer.changedInstance(retiroState);
						Object content = composer.rememberedValue();
						// Rebuilt only when the state instance changes; listState is captured when
						// the lambda is built and is not one of the keys checked.
						if (changedState || content == emptyMarker) {
							List visibleItems = retiroState.visibleItems;
							// Emits one item per visible entry with no keys and no content type.
							// Each item is drawn by an ItemListContent built from the visible
							// list, listState and 1.
							content = (Function1) (scope -> {
								((LazyListScope) scope).items(visibleItems.size(), null, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1930216254, true, new ItemListContent(visibleItems, listState, 1)));
								return Unit.INSTANCE;
							});
							composer.updateRememberedValue(content);
						}
						LazyDslKt.LazyColumn(fillModifier, null, contentPadding, false, spacing, null, null, true, (Function1) content, composer, 0b110000000000110, 234);
						composer.endReplaceGroup();
					}
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			// No content is composed for these indices. The constructor taking a String, a
			// Function0 and a Function1 always lands here because it fixes the index at 9.
			case 9:
			case 10:
			case 11:
				// Left out of the build: see ContentLambda2Internals.java in src/pending.
				return unit;
			case 12: {
				SelectionState selectionState = (SelectionState) first;
				SelectionViewModel viewModel = (SelectionViewModel) second;
				PaymentColors colors = (PaymentColors) thirdArg;
				Composer composer = (Composer) rawComposer;
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
					Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0f);
					// Padding of 16, 8, 16 and 8 around the list, and a gap of 8 between items.
					PaddingValues contentPadding = LayoutModifiers.paddingValues(16.0f, 8.0f, 16.0f, 8.0f);
					Arrangement.HorizontalOrVertical spacing = LayoutModifiers.spacedBy(8.0f);
					// The list content is remembered until the selection state, the view model or
					// the colours change. This branch has a single layout and opens no replace
					// group.
					boolean changedKeys = composer.changedInstance(selectionState) | composer.changedInstance(viewModel) | composer.changed(colors);
					Object content = composer.rememberedValue();
					if (changedKeys || content == emptyMarker) {
						content = SelectionScreens.technicianList(selectionState, viewModel, colors);
						composer.updateRememberedValue(content);
					}
					LazyDslKt.LazyColumn(fillModifier, null, contentPadding, false, spacing, null, null, true, (Function1) content, composer, 24966, 234);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			// Reached for caseIndex 13 and above and for negative values; it passes the view model
			// from first, then third before second as the two actions.
			default: {
				SelectionViewModel viewModel = (SelectionViewModel) first;
				Function0 primaryAction = (Function0) thirdArg;
				Function0 secondaryAction = (Function0) second;
				Composer composer = (Composer) rawComposer;
				((Integer) changed).intValue();
				SelectionScreens.Content(viewModel, primaryAction, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(9));
				return unit;
			}
		}
	}
}
