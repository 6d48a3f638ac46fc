/*
 * Runs one of many small conversions or actions on a single argument, with the branch fixed by the
 * kind given at construction. invoke switches on kind, casts the argument to the type that branch
 * expects and returns that branch's result, which may be Unit or null. The branches cover context
 * and list-item lookups, an observer broadcast under a shared lock, a play-time update on a state
 * object, and conversions that pack two floats into one Long or unpack them.
 */
package app.navigation

import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import androidx.lifecycle.W_2
import app.function.OneArgFunction
import app.function.UnitCallback
import com.google.android.gms.internal.measurement.E1_2
import z.d0_2
import z.z0_2

public class DispatchFunction(public val kind: Int) : OneArgFunction<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val result: Any? = when (kind) {
            // Kinds 0 and 1 use safe casts, so an argument of the wrong type yields null; most
            // other kinds cast hard and throw ClassCastException on a mismatch.
            0 -> (arg as? ContextWrapper)?.baseContext
            1 -> arg as? Activity
            2 -> (arg as ListItem).parent
            3 -> (arg as ListItem as? ComposeDestination)?.let { it.graph.b(it.graph.a) }
            4 -> {
                // The lock on n0.l_2.c is held while every observer runs, and the list size is
                // read once before the loop, so each observer receives the same argument.
                synchronized(n0.l_2.c) {
                    val observers = n0.l_2.i
                    var i = 0
                    val size = observers.size
                    while (i < size) {
                        observers[i].invoke(arg)
                        i++
                    }
                }
                Unit
            }
            5 -> Unit
            6 -> n2.a_2(W_2.b(arg as h2.c_2))
            7 -> app.animation.L_2.a(z.d_2.n(700, 6, null), 2)
            8 -> {
                val listItem = ((arg as y.r_2).a() as NavBackStackEntry).destination as n2.h_2
                // Each node of the hierarchy is only type-checked; nothing is taken from it.
                for (value in E1_2.q(listItem)) {
                    val node = value as ListItem
                    when (node) {
                        is n2.h_2 -> {}
                        is n2.f_2 -> {}
                    }
                }
                null
            }
            9 -> app.animation.L_2.b(z.d_2.n(700, 6, null), 2)
            10 -> (arg as NavBackStackEntry).key
            11 -> {
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", arg as T1.b_2)
                q6.k_2.b
            }
            12 -> p2.b_2(W_2.b(arg as h2.c_2))
            13 -> {
                val listItem = arg as ListItem
                // The parent is returned only when its graph's a equals this item's info.a; a
                // missing parent or any mismatch gives null.
                if (listItem.parent?.graph?.a == listItem.info.a) listItem.parent else null
            }
            14 -> {
                val listItem = arg as ListItem
                if (listItem.parent?.graph?.a == listItem.info.a) listItem.parent else null
            }
            15 -> (arg as ListItem).info.a
            16 -> Unit
            17 -> {
                val state = arg as d0_2
                // The play time is read before and after the update call, and the follow-up work
                // runs only when that call changed it.
                val prevPlayTimeNs = state.h0
                ((z0_2.b as k8.g_2).getValue() as n0.r_2).c(state, z0_2.a, state.i0)
                val currentTimeNs = state.h0
                if (prevPlayTimeNs != currentTimeNs) {
                    val p0 = state.p0
                    if (p0 != null) {
                        // If p0.a is still ahead of the new time, N is called; otherwise p0
                        // records the time and, when p0.b is null, derives h. For example, e.a(0)
                        // = 0.25 and h0 = 1000 pass 750.0 to U.
                        if (p0.a > currentTimeNs) {
                            state.N()
                        } else {
                            p0.g = currentTimeNs
                            if (p0.b == null) {
                                p0.h = l8.o_2.U((1.0 - p0.e.a(0)) * state.h0.toDouble())
                            }
                        }
                    } else if (currentTimeNs != 0L) {
                        state.R()
                    }
                }
                Unit
            }
            18 -> { (arg as UnitCallback).invoke(); Unit }
            19 -> z.m(arg as Float)
            20 -> z.m((arg as Int).toFloat())
            21 -> (arg as z.m).a.toInt()
            22 -> z.m((arg as k1.f_2).X)
            23 -> k1.f_2((arg as z.m).a)
            24 -> {
                val v = arg as k1.g_2
                // The high 32 bits are read as the first float and the low 32 bits as the second.
                z.n_2(Float.fromBits((v.a shr 32).toInt()), Float.fromBits((v.a and 0xFFFFFFFFL).toInt()))
            }
            25 -> {
                val vec = arg as z.n_2
                // Packs a's raw float bits into the high half and b's into the low half, so 1f and
                // 0f give 0x3F80000000000000. The 0xFFFFFFFF mask stops a negative b's sign bits
                // from overwriting the high half.
                k1.g_2((vec.b.toRawBits().toLong() and 0xFFFFFFFFL) or (vec.a.toRawBits().toLong() shl 32))
            }
            26 -> {
                val size = arg as v0.d_2
                z.n_2(Float.fromBits((size.a shr 32).toInt()), Float.fromBits((size.a and 0xFFFFFFFFL).toInt()))
            }
            27 -> {
                val vec = arg as z.n_2
                v0.d_2((vec.b.toRawBits().toLong() and 0xFFFFFFFFL) or (vec.a.toRawBits().toLong() shl 32))
            }
            28 -> {
                val size = arg as v0.a_2
                z.n_2(Float.fromBits((size.a shr 32).toInt()), Float.fromBits((size.a and 0xFFFFFFFFL).toInt()))
            }
            else -> {
                val vec = arg as z.n_2
                v0.a_2((vec.b.toRawBits().toLong() and 0xFFFFFFFFL) or (vec.a.toRawBits().toLong() shl 32))
            }
        }
        return result
    }
}
