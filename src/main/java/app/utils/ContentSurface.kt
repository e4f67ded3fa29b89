/*
 * Draws a button through n2_2.b after working out which argument groups changed and which were
 * left to defaults. It first folds changed and defaultMask into dirty. It then either takes the
 * skip branch, or fills in each defaulted argument before reading colors and elevation for the
 * current enabled state. Both branches end by handing the resolved values to the scope from x().
 */
package app.utils

import a0.i_2
import a0.m1_2
import a0.n1_2
import a0.n2_2
import a0.p_2
import ac.u0_2
import c0.d2_2
import c0.q1_2
import n0.h_2
import qj.q_2
import s0.a0_2
import s0.n_2
import t.l_2
import u.r_2

/**
 * Compose Material's Button, inlined with its private classes (the default colors and elevation,
 * the content lambdas) and Compose's shrunk composer calls; it was a member of the AppUtils
 * companion and nothing calls it.
 */
object ContentSurface {
    /**
     * defaultMask has one bit per argument slot in order, from 1 for onClick up to 0x200 for
     * content, with 0x40 for the null slot. In dirty, slot k (onClick being 0) owns three bits at
     * shift 3k, and bit 0 comes from changed. The values written are 2, 4 or 6 shifted by 3k; for
     * example, a defaulted interactionSource gives 6 << 9 = 0xc00, and colors gives 2 << 21 =
     * 4194304.
     */
    @JvmStatic
    fun ContentSurface(
        onClick: qj.a_2,
        modifier: h_2?,
        enabled: Boolean,
        interactionSource: l_2?,
        elevation: a0.c_2?,
        shape: a0_2?,
        colors: a0.a_2?,
        contentPadding: r_2?,
        content: q_2,
        composer: c0.f_2,
        changed: Int,
        defaultMask: Int
    ) {
      val restartComposer = composer.r(-2116133464)
      // Each argument owns a group of bits in `dirty`: changed, unchanged or left to its default.
      var dirty =
          if ((defaultMask and 1) != 0) {
            // A defaulted onClick sets 6 in its group on top of whatever changed carried there.
            changed or 6
          } else if ((changed and 0xe) == 0) {
            (if (restartComposer.M(onClick)) 4 else 2) or changed
          } else {
            changed
          }
      // The default tests for modifier, enabled, interactionSource and contentPadding are kept in
      // vals because the full branch reads them again to choose the value to use.
      val modifierDefault = defaultMask and 2
      if (modifierDefault != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x70) == 0) {
        // When a group is neither defaulted nor set by the caller, it records 4 if M (or c, for
        // the Boolean) returns true for the argument, and 2 otherwise; here that is 32 or 16 at
        // shift 3.
        dirty = dirty or (if (restartComposer.M(modifier)) 32 else 16)
      }
      var currentEnabled = enabled
      val enabledDefault = defaultMask and 4
      if (enabledDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.c(enabled)) 256 else 128)
      }
      var currentInteractionSource = interactionSource
      val interactionSourceDefault = defaultMask and 8
      if (interactionSourceDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.M(interactionSource)) 2048 else 1024)
      }
      var currentElevation = elevation
      // Elevation, shape and colors have no default shortcut. With their default bit set they
      // record 8192, 65536 and 4194304, and the group is cleared once the default value is filled
      // in below.
      if ((changed and 0xe000) == 0) {
        // The && evaluates the default bit first, so M is never called on a defaulted elevation.
        // Shape and colors below work the same way.
        dirty = dirty or (if ((defaultMask and 0x10) == 0 && restartComposer.M(elevation)) 16384 else 8192)
      }
      var currentShape = shape
      if ((changed and 0x70000) == 0) {
        dirty = dirty or (if ((defaultMask and 0x20) == 0 && restartComposer.M(shape)) 131072 else 65536)
      }
      // This argument slot is always null.
      if ((defaultMask and 0x40) != 0) {
        dirty = dirty or 1572864
      } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.M(null)) 1048576 else 524288)
      }
      var currentColors = colors
      if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if ((defaultMask and 0x80) == 0 && restartComposer.M(colors)) 8388608 else 4194304)
      }
      val contentPaddingDefault = defaultMask and 0x100
      if (contentPaddingDefault != 0) {
        dirty = dirty or 0x6000000
      } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartComposer.M(contentPadding)) 67108864 else 33554432)
      }
      if ((defaultMask and 0x200) != 0) {
        dirty = dirty or 0x30000000
      } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (restartComposer.M(content)) 536870912 else 268435456)
      }
      // The test below keeps bit 0 and the low and high bit of each group (0x5b6db6db), and
      // requires 306783378, which is 0x12492492: bit 0 clear, every low bit set and every high bit
      // clear. A group holding 2 or 6 passes, and one holding 4 fails. All ten groups at their 2
      // values sum to exactly 306783378. Only then is t() consulted.
      val currentModifier: h_2?
      val currentContentPadding: r_2?
      if ((dirty and 0x5b6db6db) == 306783378 && restartComposer.t()) {
        // In the skip branch nothing is drawn, and the defaulted arguments stay as passed,
        // possibly null.
        restartComposer.z()
        currentModifier = modifier
        currentContentPadding = contentPadding
      } else {
        // Taken when the test fails, for example when a group holds 4, bit 0 of changed is set, or
        // t() returns false.
        restartComposer.q()
        // In this path the defaulted elevation, shape and colors are not rebuilt. Their groups are
        // still cleared so that `dirty` matches the branch that computes them.
        if ((changed and 1) != 0 && !restartComposer.D()) {
          // Reached only when bit 0 of changed is set and D() returns false. modifier, enabled,
          // interactionSource and contentPadding then keep their passed values even when
          // defaulted.
          restartComposer.z()
          if ((defaultMask and 0x10) != 0) {
            dirty = dirty and 0xe000.inv()
          }
          if ((defaultMask and 0x20) != 0) {
            dirty = dirty and 0x70000.inv()
          }
          if ((defaultMask and 0x80) != 0) {
            dirty = dirty and 0x1c00000.inv()
          }
          currentModifier = modifier
          currentContentPadding = contentPadding
        } else {
          // A defaulted modifier becomes h_2.a_2.r, and a defaulted enabled becomes true.
          currentModifier = if (modifierDefault != 0) h_2.a_2.r else modifier
          if (enabledDefault != 0) {
            currentEnabled = true
          }
          // A new t.m_2 is built and passed to F only when f() returns c0.f_2.a_2.b itself.
          // Otherwise the value from f() is used, and the cast throws if it is not an l_2.
          if (interactionSourceDefault != 0) {
            restartComposer.e(-492369756)
            var remembered = restartComposer.f()
            if (remembered === c0.f_2.a_2.b) {
              remembered = t.m_2()
              restartComposer.F(remembered)
            }
            restartComposer.J()
            currentInteractionSource = remembered as l_2
          }
          if ((defaultMask and 0x10) != 0) {
            restartComposer.e(-737170518)
            // Default elevations are 2 resting, 8 pressed and 0 disabled, with 4 used for both
            // remaining slots. All five are keys, so a new p_2 is stored when any key changes or
            // the slot holds c0.f_2.a_2.b.
            val restingElevation = 2f
            val pressedElevation = 8f
            val disabledElevation = 0f
            val raisedElevation = 4f
            val keys = arrayOf<Any>(
                x1.d_2(restingElevation),
                x1.d_2(pressedElevation),
                x1.d_2(disabledElevation),
                x1.d_2(raisedElevation),
                x1.d_2(raisedElevation))
            restartComposer.e(-568225417)
            var keysChanged = false
            // The loop combines with or, which evaluates both sides, so M is called on all five
            // keys even after one has returned true.
            for (index in 0 until 5) {
              keysChanged = keysChanged or restartComposer.M(keys[index])
            }
            var remembered = restartComposer.f()
            if (keysChanged || remembered === c0.f_2.a_2.b) {
              remembered = p_2(restingElevation, pressedElevation, disabledElevation, raisedElevation, raisedElevation)
              restartComposer.F(remembered)
            }
            restartComposer.J()
            currentElevation = remembered as p_2
            restartComposer.J()
            dirty = dirty and 0xe000.inv()
          }
          if ((defaultMask and 0x20) != 0) {
            // The default shape is field a of the m1_2 that O returns for n1_2.a_5, and the cast
            // throws for any other type.
            val themeShape = (restartComposer.O(n1_2.a_5) as m1_2).a
            dirty = dirty and 0x70000.inv()
            currentShape = themeShape
          }
          if ((defaultMask and 0x80) != 0) {
            restartComposer.e(1870371134)
            val localColors = i_2.a_5
            // All four colors come from the a0.h_2 that O returns for i_2.a_5. e() gives the
            // background, and i_2.a derives the content color from it. d() with 0.12f, joined with
            // h() by k, gives the disabled background, and d() with a0.l_2.g gives the disabled
            // content color.
            val backgroundColor = (restartComposer.O(localColors) as a0.h_2).e()
            val contentColor = i_2.a(backgroundColor, restartComposer)
            val disabledBackgroundColor =
                androidx.compose.ui.platform.a0_2.k(
                    n_2.a((restartComposer.O(localColors) as a0.h_2).d(), 0.12f),
                    (restartComposer.O(localColors) as a0.h_2).h())
            val disabledContentColor =
                n_2.a((restartComposer.O(localColors) as a0.h_2).d(), a0.l_2.g(restartComposer))
            currentColors = a0.o_2(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)
            restartComposer.J()
            dirty = dirty and 0x1c00000.inv()
          }
          currentContentPadding = if (contentPaddingDefault != 0) a0.b_2.b else contentPadding
        }
        restartComposer.L()
        // Shifting by 6 moves the enabled group (0x380) down to 0xe, interactionSource to 0x70 and
        // elevation to 0x380. This matches the argument order of currentElevation.a.
        val shifted = dirty shr 6
        val enabledBits = shifted and 0xe
        // This throws when colors is null and defaultMask bit 0x80 is clear.
        val buttonColors = currentColors!!
        // Both color reads take currentEnabled. The content color goes to n2_2.b through n_2.a
        // with 1.0f, and its state also goes with the padding, the content and dirty into a0.f_2.
        val contentColorState = buttonColors.b(currentEnabled, restartComposer)
        val backgroundColor = (buttonColors.a(currentEnabled, restartComposer).getValue() as n_2).a
        val contentColor = n_2.a((contentColorState.getValue() as n_2).a, 1.0f)
        // A null currentElevation gives a null state, so n2_2.b receives 0f; otherwise it receives
        // field r of the state's value.
        val elevationState: d2_2<x1.d_2>? =
            currentElevation?.a(
                currentEnabled,
                currentInteractionSource,
                restartComposer,
                enabledBits or (shifted and 0x70) or (shifted and 0x380))
        // The last mask remaps groups to this call's argument order. Shape moves from 0x70000 to
        // 0x1c00 through `shifted`, and interactionSource moves from 0x1c00 to 0xe000000 through
        // `shl 15`. The content slot is always marked 0x30000000.
        n2_2.b(
            onClick,
            currentModifier,
            currentEnabled,
            currentShape,
            backgroundColor,
            contentColor,
            if (elevationState != null) elevationState.getValue().r else 0f,
            currentInteractionSource,
            u0_2.s(restartComposer, 7524271, a0.f_2(contentColorState, currentContentPadding, content, dirty)),
            restartComposer,
            (shifted and 0x1c00) or
                ((dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380)) or
                (0x380000 and dirty) or
                ((dirty shl 15) and 0xe000000),
            0)
      }
      // The restart lambda gets the original changed and defaultMask, so a rerun derives the
      // defaults again.
      val scope: q1_2? = restartComposer.x()
      // When x() returns null, no a0.g_2 is built. After the skip branch, the values handed on are
      // the arguments exactly as given.
      if (scope != null) {
        scope.a(
            a0.g_2(
                onClick,
                currentModifier,
                currentEnabled,
                currentInteractionSource,
                currentElevation,
                currentShape,
                currentColors,
                currentContentPadding,
                content,
                changed,
                defaultMask))
      }
    }

}
