/*
 * Small top-level helpers for hash mixing, string building, map filling, argument checks and
 * turning gradient-spread and unit names into fixed integer codes, plus a Utils object that
 * exposes some of them as static methods. The helpers keep no state of their own. They write only
 * into the builder, map or bundle they are given, or return a new value. The two name parsers
 * throw on null or unknown input instead of returning a default.
 */
package app.dispatch

import markup.XmlTagKind
import jobs.Checks
import model.Entity
import android.os.Bundle
import styling.StyleApplier
import styling.StyleSet
import com.yandex.div.evaluable.Evaluable
import lists.ListUtils
import org.xml.sax.Attributes
import theme.StyleTarget
import theme.StyleValue
import clock.ClockProvider
import colors.Color2

/**
 * Returns code unchanged when it is 1 to 4; any other value, such as 0 or 5, throws
 * NullPointerException.
 */
fun codeToLevel(code: Int): Int {
    if (code != 1 &&
        code != 2 &&
        code != 3 &&
        code != 4) throw NullPointerException()
    else return code
}

/**
 * Adds the list's hash to hash1 and multiplies by hash2; Int overflow wraps silently, so large
 * inputs can give negative results.
 */
fun combineListHash(hash1: Int, hash2: Int, list: List<*>): Int = (hash1 + list.hashCode()) * hash2

fun combineEntityHash(entity: Entity, hash1: Int, hash2: Int): Int = (hash1 + entity.hashCode()) * hash2

fun totalLength(str: String, len1: Int, len2: Int): Int = len1 + len2 + str.length

/**
 * Looks up the local name of the attribute at index v as an XmlTagKind and returns that constant's
 * declaration position.
 */
fun attributeTypeOrdinal(attributes: Attributes, v: Int): Int {
    val localName = attributes.getLocalName(v)
    val kind = XmlTagKind.fromName(localName)
    return kind.ordinal
}

fun castFailure(type: Any): ClassCastException {
    return ClassCastException()
}

fun getListElement(evaluable: Evaluable, str: String, list: List<*>, str2: String, v: Int): Any? = list.get(v)

fun firstElement(evaluable: Evaluable, str: String, list: List<*>, str2: String, list2: List<*>): Any? = ListUtils.first(list2)

/**
 * The character comes last even though it is the first parameter: ('!', "ab", "cd") gives "abcd!".
 */
fun concatWithChar(v: Char, prefix: String, suffix: String): String = prefix + suffix + v

/**
 * Returns the builder's whole content, not just the part appended here, and leaves sb changed.
 */
fun appendLongAndString(num: Long, suffix: String, sb: StringBuilder): String {
    sb.append(num)
    sb.append(suffix)
    return sb.toString()
}

fun concatWithLong(prefix: String, num: Long, suffix: String): String = prefix + num + suffix

fun concatFour(s1: String, s2: String, s3: String, s4: String): String = s1 + s2 + s3 + s4

/**
 * sb is converted through its toString, so the result is prefix followed by the builder's current
 * text.
 */
fun concatBuilder(sb: StringBuilder, prefix: String): String = prefix + sb

fun appendBoolAndChar(sb: StringBuilder, flag: Boolean, ch: Char): String {
    sb.append(flag)
    sb.append(ch)
    return sb.toString()
}

/**
 * If k1 equals k2, the second put overwrites the first and the map holds one entry.
 */
fun newMapOfPairs(k1: String, v1: String, k2: String, v2: String): HashMap<String, String> {
    val map = HashMap<String, String>()
    return map.apply { put(k1, v1); put(k2, v2) }
}

/**
 * Runs Checks.check on the five values in argument order, v1 first.
 */
fun validateAll(v1: Int, v2: Int, v3: Int, v4: Int, v5: Int) {
    Checks.check(v1)
    Checks.check(v2)
    Checks.check(v3)
    Checks.check(v4)
    Checks.check(v5)
}

/**
 * Appends in the order str1, num1, str2, num2. For example, str1 "x=", num1 1, str2 ", y=" and
 * num2 2 write "x=1, y=2". Nothing is returned.
 */
fun appendIntsAndStrings(num1: Int, num2: Int, str1: String, str2: String, sb: StringBuilder) {
    sb.append(str1)
    sb.append(num1)
    sb.append(str2)
    sb.append(num2)
}

/**
 * The target is applied through style before value is applied through style2; the two style sets
 * may be the same object or different ones.
 */
fun applyStyles(index: Int, style: StyleSet, target: StyleTarget, style2: StyleSet, value: StyleValue) {
    StyleApplier.applyTarget(style, index, target)
    StyleApplier.applyValue(style2, value)
}

/**
 * keyA receives the first parameter value and keyB receives valueA; equal keys leave only keyB's
 * entry.
 */
fun putIntPair(value: Int, map: HashMap<String, Int>, keyA: String, valueA: Int, keyB: String) {
    map.apply { put(keyA, value); put(keyB, valueA) }
}

fun appendTimestamp(time: Long, suffix: String, sb: StringBuilder) {
    sb.append(Color2.describe(time)).append(suffix)
}

/**
 * Stores the wall-clock time in milliseconds since the epoch under key, replacing any earlier
 * value for that key.
 */
fun putCurrentTime(timeProvider: ClockProvider, bundle: Bundle, key: String) {
    val now = System.currentTimeMillis()
    bundle.putLong(key, now)
}

/**
 * Any non-null argument throws ClassCastException; null returns normally.
 */
fun requireNull(arg: Any?) {
    if (arg != null) throw ClassCastException()
}

/**
 * k1 may be stored with a null value because boxed is nullable; k2 always gets v.
 */
fun putIntegerPair(items: HashMap<String, Int?>, k1: String, boxed: Int?, v: Int, k2: String) {
    items.apply { put(k1, boxed); put(k2, v) }
}

/**
 * Example: hash1 = 1, hash2 = 31 and value "a" (hashCode 97) give (1 + 97) * 31 = 3038.
 */
fun combineStringHash(hash1: Int, hash2: Int, value: String): Int = (hash1 + value.hashCode()) * hash2

/**
 * Matching is exact and case-sensitive: "pad" gives 1, "reflect" 2 and "repeat" 3. Null throws
 * NullPointerException and any other name throws IllegalArgumentException.
 */
fun parseGradientSpread(v: String?): Int {
    if (v == null) throw NullPointerException("Name is null")
    if (v == "pad") return 1
    if (v == "reflect") return 2
    if (v != "repeat") throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread." + v)
    return 3
}

/**
 * Codes run 1 to 9 in the order px, em, ex, in, cm, mm, pt, pc, percent, so "mm" gives 6; "PX" or
 * "%" throw IllegalArgumentException.
 */
fun parseUnit(value: String?): Int {
    if (value == null) throw NullPointerException("Name is null")
    if (value == "px") return 1
    if (value == "em") return 2
    if (value == "ex") return 3
    if (value == "in") return 4
    if (value == "cm") return 5
    if (value == "mm") return 6
    if (value == "pt") return 7
    if (value == "pc") return 8
    if (value != "percent") throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit." + value)
    return 9
}

/**
 * The helpers that other files reach as `Utils.x` (Java and Kotlin alike).
 */
object Utils {
    @JvmStatic
    fun combineStringHash(hash1: Int, hash2: Int, value: String): Int = app.dispatch.combineStringHash(hash1, hash2, value)

    /**
     * Same computation as combineStringHash under a second name.
     */
    @JvmStatic
    fun mixHash(hash1: Int, hash2: Int, value: String): Int = app.dispatch.combineStringHash(hash1, hash2, value)

    @JvmStatic
    fun concatWithLong(prefix: String, num: Long, suffix: String): String = app.dispatch.concatWithLong(prefix, num, suffix)

    @JvmStatic
    fun applyStyles(index: Int, style: StyleSet, target: StyleTarget, style2: StyleSet, value: StyleValue) =
        app.dispatch.applyStyles(index, style, target, style2, value)

    /** Throws when a function named [name] gets fewer than [min] arguments. */
    @JvmStatic
    fun requireAtLeast(min: Int, name: String, args: List<*>) {
        // For example, min 2 with one argument throws "expects at least 2 arguments, got 1"; a
        // size equal to min passes.
        if (args.size < min) throw IllegalArgumentException("Function '$name' expects at least $min arguments, got ${args.size}")
    }

    /** Throws when a function named [name] gets more than [max] arguments. */
    @JvmStatic
    fun requireAtMost(name: String, max: Int, args: List<*>) {
        // name comes before max here, the reverse of requireAtLeast's order; a size equal to max
        // passes.
        if (args.size > max) throw IllegalArgumentException("Function '$name' expects at most $max arguments, got ${args.size}")
    }

    @JvmStatic
    fun startActivity(context: android.content.Context, intent: android.content.Intent) {
        // When context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK on the intent
        // or the call throws.
        context.startActivity(intent)
    }

    /** Starts the activity the same way; the click tracker and its key are only carried along. */
    @JvmStatic
    fun startActivityTracked(context: android.content.Context, intent: android.content.Intent, tracker: Any?, key: String?) {
        context.startActivity(intent)
    }
}
