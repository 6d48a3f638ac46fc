// Stands in for AndroidSVG's SVGParser.SVGElem (the element-name enum, package-private in androidsvg):
// fromName maps an XML local name to its constant, UNSUPPORTED for names it does not know.
package markup

enum class XmlTagKind {
    svg, a, circle, clipPath, defs, desc, ellipse, g, image, line, linearGradient, marker, mask, path,
    pattern, polygon, polyline, radialGradient, rect, solidColor, stop, style, SWITCH, symbol, text,
    textPath, title, tref, tspan, use, view, UNSUPPORTED;

    companion object {
        @JvmStatic
        fun fromName(name: String?): XmlTagKind {
            if (name == "switch") return SWITCH
            return values().firstOrNull { it.name == name && it != SWITCH } ?: UNSUPPORTED
        }
    }
}
