/*
 * Draws premium paywall controls by calling the composer directly. Each function opens a restart
 * group under a fixed key and works out from changed and composer.h whether it may skip. It keeps
 * click lambdas in composer slots keyed on the view model and, on exit, registers a restart block
 * through composer.r(). CrownButton shows its button only while isLoadingFlow reports true, and
 * CrownIcon draws a clickable icon. CrownBanner builds a pressable, scaling gradient card from
 * nested Box, Row and Column nodes, with an animated crown image, and uses the shared colors.
 */
package app.paywall

import C.z0_2

import G.a0_2
import G.m0_2
import G.n0_2

import X.f0_2

import b0.W_2
import b0.a1_2
import b0.k0_2
import b0.p0_2

import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.measurement.G1_2

import z.A0_2
import z.Q_2

object PremiumComposables {
	@JvmField
	val goldColor: Long = w0.w_2.c(4294956800L)
	@JvmField
	val paleColor: Long = w0.w_2.c(4294818097L)
	@JvmField
	val amberColor: Long = w0.w_2.c(4294956800L)
	@JvmField
	val deepBlueColor: Long = w0.w_2.c(4281804800L)
	@JvmField
	val grayColor: Long = w0.w_2.c(3426166784L)

	// < Premium Button Composables >
	@JvmStatic
	fun CrownButton(
		viewModel: PaywallViewModel,
		text: String,
		onClick: () -> Unit,
		composer: b0.r_2,
		changed: Int,
	) {
		composer.Y(1727782112)
		// Bit 2 marks a changed view model (4, else 2), and 0x30 is always set. Example: changed
		// 0x80 with an unchanged view model gives 0xB2, and 0xB2 and 0x93 = 146, so the body is
		// skipped when composer.A() allows.
		val dirty = (if (composer.h(viewModel)) 4 else 2) or changed or 0x30
		val currentText: String
		if ((dirty and 0x93) == 146 && composer.A()) {
			composer.R()
			currentText = text
		} else {
			composer.T()
			val empty = b0.m.a
			// Bit 1 of changed is set by the restart lambda; with it set and no default pass, the
			// group is skipped to its end, and the passed text is kept in either case.
			if ((changed and 1) != 0 && !composer.y()) {
				composer.R()
				currentText = text
			} else {
				currentText = text
			}
			composer.q()
			// The button is only shown while the flag is set
			if (b0.h_2.m(viewModel.isLoadingFlow, composer).value as Boolean) {
				composer.W(1725239902)
				val viewModelChanged = composer.h(viewModel)
				var remembered = composer.L()
				// The click lambda is rebuilt and stored only when composer.h reports a new view
				// model or the slot still holds the empty marker.
				if (viewModelChanged || remembered === empty) {
					remembered = { viewModel.queryEntitlement() }
					composer.h0(remembered)
				}
				@Suppress("UNCHECKED_CAST")
				val onButtonClick = remembered as () -> Unit
				composer.p(false)
				// The flags are dirty shifted left 3, masked to 0x3f0, plus 0x6000; for dirty 0x32
				// that gives 0x190 | 0x6000 = 0x6190.
				l8.o_2.j(null, viewModel, currentText, onButtonClick, onClick, composer, ((dirty shl 3) and 0x3f0) or 0x6000)
			}
		}
		// composer.r() may return null, and then no restart is registered; otherwise z0_2 with key
		// 3 rebuilds this call from the resolved text and the original changed.
		val scope: p0_2? = composer.r()
		if (scope != null) {
			scope.d = z0_2(viewModel, currentText, onClick, changed, 3)
		}
	}

	@JvmStatic
	fun CrownIcon(
		modifier: p0.j_2,
		iconPainter: B0.b_2,
		iconTint: Long,
		viewModel: PaywallViewModel,
		composer: b0.r_2,
		changed: Int,
	) {
		composer.Y(2106782317)
		var currentModifier: p0.j_2
		var tint = iconTint
		// With changed 0 and composer.h false for both the painter and the view model, the value
		// is 0x6596, and 0x6596 and 0x2493 = 9362, so the body may skip. A changed painter adds 32
		// and gives 0x2482, and bit 0 of changed also breaks the match.
		if (((changed or 6 or (if (composer.h(iconPainter)) 32 else 16) or 0x180 or (if (composer.h(viewModel)) 2048 else 1024) or 0x6000) and 0x2493) == 9362
			&& composer.A()
		) {
			composer.R()
			currentModifier = modifier
		} else {
			composer.T()
			if ((changed and 1) != 0 && !composer.y()) {
				composer.R()
				currentModifier = modifier
			} else {
				// On a default pass the passed modifier and tint are replaced by p0.j_2.a and
				// w0.q_2.g.
				currentModifier = p0.j_2.a
				tint = w0.q_2.g
			}
			composer.q()
			b0.h_2.m(viewModel.isLoadingFlow, composer)

			composer.W(690620949)
			val viewModelChanged = composer.h(viewModel)
			var remembered = composer.L()
			val empty = b0.m.a
			if (viewModelChanged || remembered === empty) {
				remembered = { viewModel.queryEntitlement() }
				composer.h0(remembered)
			}
			@Suppress("UNCHECKED_CAST")
			val onIconClick = remembered as () -> Unit
			composer.p(false)

			f0_2.d(
				onIconClick,
				currentModifier,
				false,
				null,
				null,
				j0.i_2.c(1523997071, IconContent(iconPainter, tint), composer),
				composer,
				1572912,
				60
			)
		}
		val scope: p0_2? = composer.r()
		if (scope != null) {
			val restartModifier = currentModifier
			val restartTint = tint
			// The restart block captures the resolved modifier and tint and sets bit 0 of changed,
			// so the next run cannot match 9362 at the first skip check.
			scope.d = { restartComposer: b0.r_2, _: Int ->
				CrownIcon(restartModifier, iconPainter, restartTint, viewModel, restartComposer, changed or 1)
			}
		}
	}

	@JvmStatic
	fun CrownBanner(
		modifier: p0.m,
		text: String,
		viewModel: PaywallViewModel,
		composer: b0.r_2,
		changed: Int,
	) {
		composer.Y(-1004451294)
		if (((changed or (if (composer.h(viewModel)) 256 else 128)) and 0x93) == 146 && composer.A()) {
			composer.R()
		} else {
			composer.T()
			if ((changed and 1) != 0 && !composer.y()) {
				composer.R()
			}
			composer.q()

			composer.W(198541673)
			var rememberedSource = composer.L()
			val empty = b0.m.a
			// The interaction source, the pressed state and its collector are each created once,
			// while their slot is empty, and are then reused without any key.
			if (rememberedSource === empty) {
				rememberedSource = E.i_2()
				composer.h0(rememberedSource)
			}
			val interactionSource = rememberedSource as E.i_2
			composer.p(false)

			var rememberedPressed = composer.L()
			if (rememberedPressed === empty) {
				rememberedPressed = b0.h_2.w(false)
				composer.h0(rememberedPressed)
			}
			val isPressed = rememberedPressed as W_2

			// Keeps isPressed in sync with the press interactions
			var pressCollector = composer.L()
			if (pressCollector === empty) {
				pressCollector = E.n_2(interactionSource, isPressed, null)
				composer.h0(pressCollector)
			}
			@Suppress("UNCHECKED_CAST")
			b0.h_2.e(composer, interactionSource, pressCollector as (Any?, Any?) -> Any?)

			// Animates toward 0.98 while pressed and 1.0 otherwise, under the label button_scale.
			val buttonScale: a1_2 = z.g_2.b(if (isPressed.value as Boolean) 0.98f else 1.0f, null, "button_scale", composer, 22)

			val infiniteTransition: z.F_2 = z.d_2.l(0, composer)
			val shineTween: A0_2 = z.d_2.n(600, 2, z.w_2.a)
			val repeatMode = Q_2.Restart
			// shineAngle moves between 0 and -15 on the infinite transition, using the 600 tween
			// that z.d_2.k wraps.
			val shineAngle: z.C_2 = z.d_2.e(infiniteTransition, 0.0f, -15.0f, z.d_2.k(shineTween, 4), composer, 28728, 0)

			val shadowColor = paleColor
			val gradientColors = l8.o_2.N(w0.q_2(goldColor), w0.q_2(shadowColor), w0.q_2(amberColor))

			// Offsets packed as two float bit patterns: (0, 0) and (infinity, infinity)
			val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
			val end = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
				(Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
			val backgroundBrush = w0.A_2(gradientColors, start, end)

			val filledModifier = G.p0_2.b(modifier, 1.0f)
			val scale = (buttonScale.value as Number).toFloat()
			// The scale modifier is added only when the animated scale is not 1.0, so a resting
			// banner keeps filledModifier unchanged.
			val scaledModifier = if (scale != 1.0f || scale != 1.0f) w0.w_2.v(filledModifier, scale, scale, null, 524284) else filledModifier
			val elevation = if (isPressed.value as Boolean) 2f else 4f
			val cornerRadius = 12f
			// Applies the shadow first, then the clip to the same 12-radius shape, then the
			// gradient brush.
			val backgroundModifier = B.z_2.d(
				t0.g_2.a(t0.g_2.f(scaledModifier, elevation, O.e_2.a(cornerRadius), shadowColor, 12), O.e_2.a(cornerRadius)),
				backgroundBrush
			)

			composer.W(198595249)
			val viewModelChanged = composer.h(viewModel)
			var rememberedClick = composer.L()
			if (viewModelChanged || rememberedClick === empty) {
				rememberedClick = B.A_2(text, 10, viewModel)
				composer.h0(rememberedClick)
			}
			@Suppress("UNCHECKED_CAST")
			val onBannerClick = rememberedClick as () -> Unit
			composer.p(false)

			// The clickable shares interactionSource with the press collector, so presses on the
			// card update isPressed and, through it, the scale and elevation.
			val clickableModifier = a0_2.l(B.z_2.g(backgroundModifier, interactionSource, null, false, null, onBannerClick, 28), 16f)

			// Box
			val boxPolicy = G.o_2.d(p0.b_2.X, false)
			val boxKeyHash = composer.T.hashCode()
			val boxLocals: k0_2 = composer.l()
			val boxModifier = G1_2.u(composer, clickableModifier)
			val nodeFactory = P0.f_2.b
			// Three nodes nest here: the Box opened by this a0(), then the Row, then the Column.
			// Each needs its own p(true), closed in the order column, row, box.
			composer.a0()
			if (composer.S) {
				composer.k(nodeFactory)
			} else {
				composer.k0()
			}
			val setMeasurePolicy = P0.f_2.e
			b0.h_2.C(composer, boxPolicy, setMeasurePolicy)
			val setLocals = P0.f_2.d
			b0.h_2.C(composer, boxLocals, setLocals)
			val setKeyHash = P0.f_2.f
			b0.h_2.u(composer, boxKeyHash, setKeyHash)
			val updateNode = P0.f_2.g
			b0.h_2.y(composer, updateNode)
			val setModifier = P0.f_2.c
			b0.h_2.C(composer, boxModifier, setModifier)

			// Row
			val companion = p0.j_2.a
			val rowFill = G.p0_2.b(companion, 1.0f)
			val rowPolicy: m0_2 = G.k0_2.a(G.j_2.f, p0.b_2.l0, composer, 54)
			val rowKeyHash = composer.T.hashCode()
			val rowLocals: k0_2 = composer.l()
			val rowModifier = G1_2.u(composer, rowFill)
			composer.a0()
			if (composer.S) {
				composer.k(nodeFactory)
			} else {
				composer.k0()
			}
			b0.h_2.C(composer, rowPolicy, setMeasurePolicy)
			b0.h_2.C(composer, rowLocals, setLocals)
			b0.h_2.u(composer, rowKeyHash, setKeyHash)
			b0.h_2.y(composer, updateNode)
			b0.h_2.C(composer, rowModifier, setModifier)

			// Column
			val columnWeight = n0_2.a(companion, 1.0f)
			val columnPolicy: G.z_2 = G.x_2.a(G.j_2.c, p0.b_2.n0, composer, 0)
			val columnKeyHash = composer.T.hashCode()
			val columnLocals: k0_2 = composer.l()
			val columnModifier = G1_2.u(composer, columnWeight)
			composer.a0()
			if (composer.S) {
				composer.k(nodeFactory)
			} else {
				composer.k0()
			}
			b0.h_2.C(composer, columnPolicy, setMeasurePolicy)
			b0.h_2.C(composer, columnLocals, setLocals)
			b0.h_2.u(composer, columnKeyHash, setKeyHash)
			b0.h_2.y(composer, updateNode)
			b0.h_2.C(composer, columnModifier, setModifier)

			val title = G1_2.x(2131755382, composer)
			val titleSize = Y4.a_2.t(18f)
			val titleWeight = c1.k_2.h0
			val titleLineHeight = Y4.a_2.t(22f)
			// Title in deepBlueColor at size 18 with line height 22; the subtitle call below
			// differs only in resource, color, sizes and weight.
			X.z0_2.b(title, null, deepBlueColor, titleSize, null, titleWeight, 0L, null, titleLineHeight, 0, false, 0, 0, null, composer, 1597824, 48, 260010)
			a0_2.d(composer, G.p0_2.c(companion, 4f))
			val subtitle = G1_2.x(2131755381, composer)
			val subtitleSize = Y4.a_2.t(14f)
			val subtitleWeight = c1.k_2.f0
			val subtitleLineHeight = Y4.a_2.t(18f)
			X.z0_2.b(subtitle, null, grayColor, subtitleSize, null, subtitleWeight, 0L, null, subtitleLineHeight, 0, false, 0, 0, null, composer, 1597824, 48, 260010)
			composer.p(true)

			val crownPainter: B0.b_2 = E1_2.v(2131623937, composer, 0)
			// The icon modifier reuses cornerRadius, 12, as the value passed to a0_2.p, then
			// applies G.p0_2.f with 24.
			val iconModifier = G.p0_2.f(a0_2.p(companion, cornerRadius, 0.0f, 0.0f, 0.0f, 14), 24f)
			composer.W(-120853751)
			val angleChanged = composer.f(shineAngle)
			var rememberedLayer = composer.L()
			// The layer block is rebuilt whenever composer.f reports a different shineAngle, so it
			// always holds the current angle state.
			if (angleChanged || rememberedLayer === empty) {
				rememberedLayer = B.E_2(16, shineAngle)
				composer.h0(rememberedLayer)
			}
			@Suppress("UNCHECKED_CAST")
			val layerBlock = rememberedLayer as (Any?) -> Unit
			composer.p(false)
			B.z_2.b(crownPainter, "Crown", w0.w_2.t(iconModifier, layerBlock), null, null, 0.0f, null, composer, 56, 120)
			composer.p(true)
			composer.p(true)
		}
		val scope: p0_2? = composer.r()
		if (scope != null) {
			// Registers a restart with key 4 using the original modifier, text, view model and
			// changed.
			scope.d = z0_2(modifier, text, viewModel, changed, 4)
		}
	}
}
