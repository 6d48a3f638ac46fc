/*
 * Converts SkuItem to and from a structured format with kotlinx.serialization, under snake_case
 * element names. The descriptor fixes ten elements by index, and childSerializers, deserialize and
 * serialize all rely on those same indices. Decoding records in a bitmask which elements it has
 * seen and rejects input that lacks any of the first seven, while the last three fall back to
 * their defaults. Encoding always writes the first seven and writes the last three only when they
 * differ from the default or the format asks for defaults.
 */
package app.billing

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SkuItemSerializer : GeneratedSerializer<SkuItem> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.cater.bi.p.SkuItem") {
		element<String>("product_id", isOptional = false)
		element<String>("title", isOptional = false)
		element<String>("description", isOptional = false)
		element<String>("price_text", isOptional = false)
		element<Long>("price_micros", isOptional = false)
		// Marked required, so input must contain currency_code even though the class gives it a
		// default of USD.
		element<String>("currency_code", isOptional = false)
		element<Int>("period_days", isOptional = false)
		element<Int>("discount_percent", isOptional = true)
		element<Boolean>("is_recommended", isOptional = true)
		element<Boolean>("free_trail", isOptional = true)
	}

	/**
	 * The order must match the descriptor indices 0 to 9.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer(),
		Long.serializer(),
		String.serializer(),
		Int.serializer(),
		Int.serializer(),
		Boolean.serializer(),
		Boolean.serializer()
	)

	override fun deserialize(decoder: Decoder): SkuItem = decoder.beginStructure(descriptor).run {
		var productId: String? = null
		var title: String? = null
		var description: String? = null
		var priceText: String? = null
		var priceMicros = 0L
		var currencyCode: String? = null
		var periodDays = 0
		var discountPercent = 0
		var isRecommended = false
		var freeTrail = false
		// Bit i is set once element i has been read, for example 0x10 for price_micros.
		var flags = 0


		// The format promises every element in index order, so all ten are read directly and all
		// ten bits, 0x03FF, are marked.
		if (decodeSequentially()) {
			productId = decodeStringElement(descriptor, 0)
			title = decodeStringElement(descriptor, 1)
			description = decodeStringElement(descriptor, 2)
			priceText = decodeStringElement(descriptor, 3)
			priceMicros = decodeLongElement(descriptor, 4)
			currencyCode = decodeStringElement(descriptor, 5)
			periodDays = decodeIntElement(descriptor, 6)
			discountPercent = decodeIntElement(descriptor, 7)
			isRecommended = decodeBooleanElement(descriptor, 8)
			freeTrail = decodeBooleanElement(descriptor, 9)
			flags = 0x03FF
		} else {
			var done = false
			// Elements may arrive in any order or be absent; the loop runs until
			// decodeElementIndex returns -1, which marks the end of the structure.
			while (!done) {
				when (val index = decodeElementIndex(descriptor)) {
					-1 -> done = true
					0 -> {
						productId = decodeStringElement(descriptor, 0)
						flags = flags or 0x01
					}
					1 -> {
						title = decodeStringElement(descriptor, 1)
						flags = flags or 0x02
					}
					2 -> {
						description = decodeStringElement(descriptor, 2)
						flags = flags or 0x04
					}
					3 -> {
						priceText = decodeStringElement(descriptor, 3)
						flags = flags or 0x08
					}
					4 -> {
						priceMicros = decodeLongElement(descriptor, 4)
						flags = flags or 0x10
					}
					5 -> {
						currencyCode = decodeStringElement(descriptor, 5)
						flags = flags or 0x20
					}
					6 -> {
						periodDays = decodeIntElement(descriptor, 6)
						flags = flags or 0x40
					}
					7 -> {
						discountPercent = decodeIntElement(descriptor, 7)
						flags = flags or 0x80
					}
					8 -> {
						isRecommended = decodeBooleanElement(descriptor, 8)
						flags = flags or 0x0100
					}
					9 -> {
						freeTrail = decodeBooleanElement(descriptor, 9)
						flags = flags or 0x0200
					}
					else -> throw SerializationException("An unknown field for index $index")
				}
			}
		}

		endStructure(descriptor)
		// the first seven fields have no default value
		if (0x7F != (flags and 0x7F)) {
			// Example: input without title gives flags 0x7D, and 0x7D and 0x7F equals 0x7D rather
			// than 0x7F, so the exception names the missing element.
			throwMissingFieldException(flags, 0x7F, descriptor)
		}
		// The !! operators cannot throw here, because the mask check above proved that all four
		// strings were read; absent optional fields keep their initial 0 or false.
		SkuItem(
			productId!!,
			title!!,
			description!!,
			priceText!!,
			priceMicros,
			currencyCode!!,
			periodDays,
			discountPercent,
			isRecommended,
			freeTrail
		)
	}

	override fun serialize(encoder: Encoder, value: SkuItem) {
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.productId)
		output.encodeStringElement(descriptor, 1, value.title)
		output.encodeStringElement(descriptor, 2, value.description)
		output.encodeStringElement(descriptor, 3, value.priceText)
		output.encodeLongElement(descriptor, 4, value.priceMicros)
		output.encodeStringElement(descriptor, 5, value.currencyCode)
		output.encodeIntElement(descriptor, 6, value.periodDays)
		// With default encoder settings, a discountPercent of 0 is omitted, and decoding restores
		// it as 0 from the initial value.
		if (output.shouldEncodeElementDefault(descriptor, 7) || value.discountPercent != 0) {
			output.encodeIntElement(descriptor, 7, value.discountPercent)
		}
		if (output.shouldEncodeElementDefault(descriptor, 8) || value.isRecommended) {
			output.encodeBooleanElement(descriptor, 8, value.isRecommended)
		}
		if (output.shouldEncodeElementDefault(descriptor, 9) || value.freeTrail) {
			output.encodeBooleanElement(descriptor, 9, value.freeTrail)
		}
		output.endStructure(descriptor)
	}

	/**
	 * SkuItem has no type parameters, so there are no serializers to report.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
