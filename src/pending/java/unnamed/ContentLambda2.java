package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.android.system.nexus_isp.data.model.CajaNapPuerto;
import com.android.system.nexus_isp.data.model.OnuAlertClient;
import com.android.system.nexus_isp.data.model.RetiralItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * One composable body for thirteen call sites, chosen by caseIndex; first, second and third hold
 * that site's captured values, cast back to fixed types in each case.
 */
public final class ContentLambda2 implements gb1 {
	public final Object second;
	public final Object third;
	public final Object first;
	public final int caseIndex;

	public ContentLambda2(Object first, Object second, Object third, int i) {
		this.caseIndex = i;
		this.second = second;
		this.third = third;
		this.first = first;
	}

	/**
	 * The trailing int picks the case; the int before it is never read.
	 */
	public ContentLambda2(Object first, Object second, Object third, int i, int i2) {
		this.caseIndex = i2;
		this.second = second;
		this.third = third;
		this.first = first;
	}

	/**
	 * The action is stored as third, so every case built here casts third to the action type.
	 */
	public ContentLambda2(Object first, qa1 action, Object second, int i, int i2) {
		this.caseIndex = i2;
		this.second = second;
		this.third = action;
		this.first = first;
	}

	/**
	 * Always case 9; the trailing int is never read.
	 */
	public ContentLambda2(String text, qa1 action, sa1 callback, int i) {
		this.caseIndex = 9;
		this.second = text;
		this.third = action;
		this.first = callback;
	}

	/**
	 * Always case 6; the modifier is kept in first and the content in third.
	 */
	public ContentLambda2(String text, v22 modifier, ContentLambda2Arg content, int i) {
		this.caseIndex = 6;
		this.second = text;
		this.third = content;
		this.first = modifier;
	}

	@Override
	public final Object invoke(Object rawComposer, Object changed) {
		Object secondArg = this.second;
		Object thirdArg = this.third;
		s22 companion = s22.c;
		Object emptyMarker = fb0.a;
		py3 unit = py3.a;
		// Cases that only forward to another composable pass a fixed updated-flags value built by
		// zl2.y, so the caller's changed bits are read but not forwarded.
		switch (this.caseIndex) {
			case 0: {
				OnuAlertClient onuAlertClient = (OnuAlertClient) first;
				String alertText = (String) second;
				qa1 alertAction = (qa1) thirdArg;
				kb0 composer = (kb0) rawComposer;
				((Integer) changed).intValue();
				qx1.o(onuAlertClient, alertText, alertAction, composer, zl2.y(1));
				return unit;
			}
			case 1: {
				LinkedHashSet completedSteps = (LinkedHashSet) first;
				PaymentColors paymentColors = (PaymentColors) second;
				bh3 currentStep = (bh3) thirdArg;
				kb0 composer = (kb0) rawComposer;
				// The low two bits of changed equal to 2 mean nothing changed; if the composer
				// also allows skipping, the body is skipped via S() instead of emitting.
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.E()) {
					a70 columnPolicy = y60.a(px1.d, mw0.b0, composer, 0);
					int compositeKey = composer.P;
					hl2 localMap = composer.n();
					v22 modifier = lv1.U(composer, companion);
					vb0 nodeFactory = bb0.b;
					composer.b0();
					// O is true while inserting new nodes, so the node is created then; otherwise
					// the existing node is reused.
					if (composer.O) {
						composer.m(nodeFactory);
					} else {
						composer.j0();
					}
					rr1.u(composer, bb0.f, columnPolicy);
					rr1.u(composer, bb0.e, localMap);
					tc setKeyHash = bb0.g;
					// The composite key hash is set only on insert or when the stored key differs,
					// which avoids a write on every recomposition.
					if (composer.O || !kl1.w(composer.N(), compositeKey)) {
						cw.r(compositeKey, composer, compositeKey, setKeyHash);
					}
					rr1.u(composer, bb0.d, modifier);
					List<String> stepTitles = OnuWizardScreens.stepTitles;
					// The current step value indexes stepTitles directly, so it must lie in
					// 0..stepTitles.size()-1 or get throws.
					kz1.h(stepTitles.size(), ((Number) currentStep.getValue()).intValue(), completedSteps, stepTitles.get(((Number) currentStep.getValue()).intValue()), androidx.compose.foundation.layout.b.h(companion, 16.0f, 10.0f), composer, 24576);
					qx1.k(null, 0.0f, paymentColors.dividerColor, composer, 0, 3);
					composer.r(true);
				} else {
					composer.S();
				}
				return unit;
			}
			case 2: {
				OptionGroup optionGroup = (OptionGroup) first;
				n52 selectedValue = (n52) second;
				PaymentColors colors = (PaymentColors) thirdArg;
				kb0 composer = (kb0) rawComposer;
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.E()) {
					v22 scrollModifier = h83.a(bj2.s(companion, bj2.q(composer)), false, l33.s0);
					a70 columnPolicy = y60.a(px1.d, mw0.b0, composer, 0);
					int compositeKey = composer.P;
					hl2 localMap = composer.n();
					v22 columnModifier = lv1.U(composer, scrollModifier);
					vb0 nodeFactory = bb0.b;
					composer.b0();
					if (composer.O) {
						composer.m(nodeFactory);
					} else {
						composer.j0();
					}
					rr1.u(composer, bb0.f, columnPolicy);
					rr1.u(composer, bb0.e, localMap);
					tc setKeyHash = bb0.g;
					if (composer.O || !kl1.w(composer.N(), compositeKey)) {
						cw.r(compositeKey, composer, compositeKey, setKeyHash);
					}
					rr1.u(composer, bb0.d, columnModifier);
					// This group is closed by r(false) after the loop; each row opened inside must
					// close with r(true) before the next row starts, or the group nesting breaks.
					composer.X(1591316642);
					Iterator<OptionItem> it = ((ArrayList<OptionItem>) optionGroup.options).iterator();
					while (it.hasNext()) {
						OptionItem option = it.next();
						v22 rowModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.d(companion, 1.0f), 48.0f, Float.NaN);
						rowModifier = kz1.q(rowModifier, nb2.a);
						// Selection is a string equality test, so two options with the same value
						// both show as selected.
						boolean selected = kl1.w((String) selectedValue.getValue(), option.value);
						a13 role = new a13(3);
						// The select callback is rebuilt only when the selected-value holder or
						// the option changed, or nothing is stored yet; otherwise the remembered
						// callback is reused.
						Object[] keys = {selectedValue, option};
						boolean changedKeys = false;
						for (Object key : keys) {
							changedKeys |= composer.g(key);
						}
						Object onSelect = composer.N();
						if (changedKeys || onSelect == emptyMarker) {
							onSelect = new SelectLambda(1, option, selectedValue);
							composer.g0(onSelect);
						}
						v22 selectableModifier = androidx.compose.foundation.selection.b.b(rowModifier, selected, role, (qa1) onSelect);
						qq verticalAlignment = mw0.Z;
						j23 rowPolicy = i23.b(px1.b_2, verticalAlignment, composer, 48);
						int rowKey = composer.P;
						hl2 rowLocalMap = composer.n();
						v22 rowMaterialized = lv1.U(composer, selectableModifier);
						vb0 rowFactory = bb0.b;
						composer.b0();
						if (composer.O) {
							composer.m(rowFactory);
						} else {
							composer.j0();
						}
						rr1.u(composer, bb0.f, rowPolicy);
						rr1.u(composer, bb0.e, rowLocalMap);
						tc rowSetKeyHash = bb0.g;
						if (composer.O || !kl1.w(composer.N(), rowKey)) {
							cw.r(rowKey, composer, rowKey, rowSetKeyHash);
						}
						rr1.u(composer, bb0.d, rowMaterialized);
						// This repeats the selected test for the radio mark, so the row state and
						// the mark always agree.
						boolean checked = kl1.w((String) selectedValue.getValue(), option.value);
						xl2.a(checked, null, false, s6.i(colors.accentColor, colors.mutedColor, composer), composer, 48);
						xl2.b(composer, androidx.compose.foundation.layout.c.o(8.0f));
						String label = option.label;
						long textColor = colors.textColor;
						xq3 textStyle = ((fy3) composer.l(gy3.a)).k;
						hq3.b(label, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
						composer.r(true);
					}
					composer.r(false);
					composer.r(true);
				} else {
					composer.S();
				}
				return unit;
			}
			case 3: {
				OnuSession onuSession = (OnuSession) first;
				qa1 primaryAction = (qa1) thirdArg;
				qa1 secondaryAction = (qa1) secondArg;
				kb0 composer = (kb0) rawComposer;
				((Integer) changed).intValue();
				OnuWizardScreens.Container(onuSession, primaryAction, secondaryAction, composer, zl2.y(49));
				return unit;
			}
			case 4: {
				CajaNapPuerto cajaNapPuerto = (CajaNapPuerto) first;
				PortUiState portUiState = (PortUiState) second;
				PortViewModel portViewModel = (PortViewModel) thirdArg;
				kb0 composer = (kb0) rawComposer;
				((Integer) changed).intValue();
				kz1.i(cajaNapPuerto, portUiState, portViewModel, composer, zl2.y(577));
				return unit;
			}
			case 5: {
				BusinessViewModel businessViewModel = (BusinessViewModel) first;
				qa1 primaryAction = (qa1) thirdArg;
				qa1 secondaryAction = (qa1) second;
				kb0 composer = (kb0) rawComposer;
				((Integer) changed).intValue();
				ComposeUtils.BusinessScreen(businessViewModel, primaryAction, secondaryAction, composer, zl2.y(9));
				return unit;
			}
			case 6: {
				String title = (String) second;
				v22 modifier = (v22) first;
				ContentLambda2Arg content = (ContentLambda2Arg) thirdArg;
				kb0 composer = (kb0) rawComposer;
				((Integer) changed).intValue();
				TitledSections.TitledSection(title, modifier, content, composer, zl2.y(391));
				return unit;
			}
			case 7: {
				RetiralItem retiralItem = (RetiralItem) first;
				qa1 itemAction = (qa1) thirdArg;
				v22 modifier = (v22) second;
				kb0 composer = (kb0) rawComposer;
				((Integer) changed).intValue();
				StateFactory.RetiralItemRow(retiralItem, itemAction, modifier, composer, zl2.y(1));
				return unit;
			}
			case 8: {
				RetiroStateCopier retiroState = (RetiroStateCopier) first;
				AppContainer sessionManager = (AppContainer) second;
				n52 listState = (n52) thirdArg;
				kb0 composer = (kb0) rawComposer;
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.E()) {
					// isEmpty tracks all items, and visibleItems decides the branch, so an empty
					// filtered view with items present still shows the empty state, told apart by
					// isEmpty.
					boolean isEmpty = retiroState.items.isEmpty();
					if (retiroState.visibleItems.isEmpty()) {
						composer.X(-634413000);
						FillElement fillModifier = androidx.compose.foundation.layout.c.c;
						// The empty-state content is a remembered value keyed on the state, the
						// empty flag and the session; a change in any one rebuilds it.
						boolean changedKeys = composer.i(retiroState) | composer.h(isEmpty) | composer.i(sessionManager);
						Object content = composer.N();
						if (changedKeys || content == emptyMarker) {
							content = new EmptyStateContent(retiroState, isEmpty, sessionManager);
							composer.g0(content);
						}
						qx1.l(6, 254, null, null, composer, null, (sa1) content, null, fillModifier, null, false);
						composer.r(false);
					} else {
						composer.X(-633595158);
						FillElement fillModifier = androidx.compose.foundation.layout.c.c;
						li2 contentPadding = new li2(16.0f, 8.0f, 16.0f, 16.0f);
						aj spacing = new aj(12.0f);
						// The list content is keyed only on the state object, so a new listState
						// alone does not rebuild the remembered lambda.
						boolean changedState = composer.i(retiroState);
						Object content = composer.N();
						if (changedState || content == emptyMarker) {
							content = new ResultCallback2(12, retiroState, listState);
							composer.g0(content);
						}
						qx1.l(0b110000000000110, 234, null, spacing, composer, null, (sa1) content, null, fillModifier, contentPadding, false);
						composer.r(false);
					}
				} else {
					composer.S();
				}
				return unit;
			}
			case 9: {
				String text = (String) second;
				qa1 action = (qa1) thirdArg;
				sa1 callback = (sa1) first;
				kb0 composer = (kb0) rawComposer;
				((Integer) changed).intValue();
				StateFactory.InputRow(text, action, callback, composer, zl2.y(49));
				return unit;
			}
			case 10: {
				TicketUiState ticketState = (TicketUiState) first;
				TicketViewModel ticketViewModel = (TicketViewModel) second;
				qa1 action = (qa1) thirdArg;
				kb0 composer = (kb0) rawComposer;
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.E()) {
					// The inner lambda is remembered under a fixed key, so its identity survives
					// recomposition.
					wj.d(null, false, kl1.P(-1383853567, new TicketScreenLambda(ticketState, ticketViewModel, action, 6), composer), composer, 384, 3);
				} else {
					composer.S();
				}
				return unit;
			}
			case 11: {
				TicketViewModel ticketViewModel = (TicketViewModel) first;
				qa1 messages = (qa1) thirdArg;
				qa1 ticket = (qa1) second;
				kb0 composer = (kb0) rawComposer;
				((Integer) changed).intValue();
				FlowOps.TicketScreen(ticketViewModel, messages, ticket, composer, zl2.y(9));
				return unit;
			}
			case 12: {
				SelectionState selectionState = (SelectionState) first;
				SelectionViewModel viewModel = (SelectionViewModel) second;
				PaymentColors colors = (PaymentColors) thirdArg;
				kb0 composer = (kb0) rawComposer;
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.E()) {
					FillElement fillModifier = androidx.compose.foundation.layout.c.c;
					li2 contentPadding = new li2(16.0f, 8.0f, 16.0f, 8.0f);
					aj spacing = new aj(8.0f);
					// colors is compared with g while the other two use i, and a change in any one
					// rebuilds the list content.
					boolean changedKeys = composer.i(selectionState) | composer.i(viewModel) | composer.g(colors);
					Object content = composer.N();
					if (changedKeys || content == emptyMarker) {
						content = new ListContentLambda(selectionState, viewModel, colors, 10);
						composer.g0(content);
					}
					qx1.l(24966, 234, null, spacing, composer, null, (sa1) content, null, fillModifier, contentPadding, false);
				} else {
					composer.S();
				}
				return unit;
			}
			// Any caseIndex above 12 lands here.
			default: {
				SelectionViewModel viewModel = (SelectionViewModel) first;
				qa1 primaryAction = (qa1) thirdArg;
				qa1 secondaryAction = (qa1) second;
				kb0 composer = (kb0) rawComposer;
				((Integer) changed).intValue();
				SelectionScreens.Content(viewModel, primaryAction, secondaryAction, composer, zl2.y(9));
				return unit;
			}
		}
	}
}
