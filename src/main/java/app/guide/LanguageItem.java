/*
 * Value type for one selectable language: a code, an English name and a string resource id. It
 * also provides a fixed list of sixteen entries. equals, hashCode and toString are all based on
 * the three fields.
 */
package app.guide;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LanguageItem {
    /**
     * An unmodifiable list of the 16 entries, kept in the order they are assigned below.
     */
    public static final List<LanguageItem> LANGUAGES;
    public final String code;
    public final String name;
    /**
     * An Android string resource id, stored and compared as a plain int.
     */
    public final int nativeNameResId;

    static {
        LanguageItem[] languageItemArr = new LanguageItem[16];
        languageItemArr[0] = new LanguageItem("en", "English", 2131755172);
        languageItemArr[1] = new LanguageItem("es", "Spanish", 2131755173);
        languageItemArr[2] = new LanguageItem("pt", "Portuguese", 2131755180);
        languageItemArr[3] = new LanguageItem("fr", "French", 2131755174);
        languageItemArr[4] = new LanguageItem("de", "German", 2131755171);
        languageItemArr[5] = new LanguageItem("it", "Italian", 2131755177);
        languageItemArr[6] = new LanguageItem("ru", "Russian", 2131755181);
        languageItemArr[7] = new LanguageItem("ja", "Japanese", 2131755178);
        languageItemArr[8] = new LanguageItem("ko", "Korean", 2131755179);
        languageItemArr[9] = new LanguageItem("zh", "Chinese", 2131755185);
        languageItemArr[10] = new LanguageItem("ar", "Arabic", 2131755170);
        languageItemArr[11] = new LanguageItem("hi", "Hindi", 2131755175);
        languageItemArr[12] = new LanguageItem("id", "Indonesian", 2131755176);
        languageItemArr[13] = new LanguageItem("vi", "Vietnamese", 2131755184);
        languageItemArr[14] = new LanguageItem("th", "Thai", 2131755182);
        languageItemArr[15] = new LanguageItem("tr", "Turkish", 2131755183);
        LANGUAGES = CollectionsKt.listOf(languageItemArr);
    }

    public LanguageItem(String str, String str2, int i10) {
        this.code = str;
        this.name = str2;
        this.nativeNameResId = i10;
    }

    /**
     * Two items are equal only when the code, name and resource id all match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageItem)) {
            return false;
        }
        LanguageItem languageItem = (LanguageItem) obj;
        return this.code.equals(languageItem.code) && this.name.equals(languageItem.name) && this.nativeNameResId == languageItem.nativeNameResId;
    }

    @Override
    public final int hashCode() {
        // This computes (code.hashCode() * 31 + name.hashCode()) * 31 plus the id, because
        // Integer.hashCode returns the int itself. Equal items therefore get equal hashes.
        return Integer.hashCode(this.nativeNameResId) + (this.code.hashCode() * 31 + this.name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Produces, for example, "LanguageItem(code=en, name=English,
        // nativeNameResId=2131755172)".
        StringBuilder sb2 = new StringBuilder("LanguageItem(code=");
        sb2.append(this.code);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", nativeNameResId=");
        return sb2.append(this.nativeNameResId).append(")").toString();
    }
}
