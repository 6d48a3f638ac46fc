/*
 * Maps lowercase country codes to English display names and to flag drawables. countryNames has a
 * "rand" entry, but flagResIds does not. flagResIds adds cn_hk and cn_tw as aliases that share the
 * hk and tw drawables. getFlagResId lowercases the code before lookup and falls back to one of two
 * fixed numeric resource ids when no drawable is found.
 */
package app.country

import app.R

object CountryCodes {
    val countryNames = mapOf(
        Pair("rand", "Random"),
        Pair("us", "United States"),
        Pair("cn", "China"),
        Pair("hk", "HongKong"),
        Pair("tw", "Taiwan "),
        Pair("in", "India"),
        Pair("br", "Brazil"),
        Pair("ru", "Russia"),
        Pair("jp", "Japan"),
        Pair("de", "Germany"),
        Pair("ng", "Nigeria"),
        Pair("mx", "Mexico"),
        Pair("gb", "United Kingdom"),
        Pair("fr", "France"),
        Pair("id", "Indonesia"),
        Pair("pk", "Pakistan"),
        Pair("bd", "Bangladesh"),
        Pair("ph", "Philippines"),
        Pair("vn", "Vietnam"),
        Pair("tr", "Turkey"),
        Pair("ir", "Iran"),
        Pair("eg", "Egypt"),
        Pair("th", "Thailand"),
        Pair("it", "Italy"),
        Pair("za", "South Africa"),
        Pair("kr", "South Korea"),
        Pair("es", "Spain"),
        Pair("au", "Australia"),
        Pair("ca", "Canada"),
        Pair("ar", "Argentina"),
        Pair("cr", "Costa Rica"),
        Pair("nl", "Netherlands"),
        Pair("se", "Sweden"),
        Pair("sg", "Singapore"),
        Pair("ua", "Ukraine"),
    )

    /**
     * Several keys can point to one drawable: "hk" and "cn_hk" share one, and "tw" and "cn_tw"
     * share another, so both spellings of these codes resolve.
     */
    val flagResIds = mapOf(
        Pair("us", R.drawable.us),
        Pair("cn", R.drawable.cn),
        Pair("cn_hk", R.drawable.cn_hk),
        Pair("hk", R.drawable.cn_hk),
        Pair("tw", R.drawable.cn_tw),
        Pair("cn_tw", R.drawable.cn_tw),
        Pair("in", R.drawable.in_),
        Pair("br", R.drawable.br),
        Pair("ru", R.drawable.ru),
        Pair("jp", R.drawable.jp),
        Pair("de", R.drawable.de),
        Pair("ng", R.drawable.ng),
        Pair("mx", R.drawable.mx),
        Pair("gb", R.drawable.gb),
        Pair("fr", R.drawable.fr),
        Pair("id", R.drawable.id),
        Pair("pk", R.drawable.pk),
        Pair("bd", R.drawable.bd),
        Pair("ph", R.drawable.ph),
        Pair("vn", R.drawable.vn),
        Pair("tr", R.drawable.tr),
        Pair("ir", R.drawable.ir),
        Pair("eg", R.drawable.eg),
        Pair("th", R.drawable.th),
        Pair("it", R.drawable.it),
        Pair("za", R.drawable.za),
        Pair("kr", R.drawable.kr),
        Pair("es", R.drawable.es),
        Pair("au", R.drawable.au),
        Pair("ca", R.drawable.ca),
        Pair("ar", R.drawable.ar),
        Pair("cr", R.drawable.cr),
        Pair("nl", R.drawable.nl),
        Pair("se", R.drawable.se),
        Pair("sg", R.drawable.sg),
        Pair("ua", R.drawable.ua),
    )

    // Empty or "rand" codes get one drawable, codes missing from the table another.
    fun getFlagResId(code: String): Int {
        // The empty and "rand" checks run before lowercasing, so they are case-sensitive. "" or
        // "rand" returns 2131623963, and "US" becomes "us" and returns R.drawable.us. "RAND"
        // becomes "rand", which flagResIds lacks, so it returns 2131623970, the same value as an
        // unknown code like "xx".
        return code.takeIf { it != "" && it != "rand" }
            ?.let { flagResIds[code.lowercase()] ?: 2131623970 } ?: 2131623963
    }
}
