package app.billing

import U8.a_2
import U8.h_2
import W8.g_2
import X8.c_2
import X8.d_2
import Y8.C_2
import Y8.J_2
import Y8.O_2
import Y8.b0_2
import Y8.d0_2
import Y8.q0_2

object SkuItemSerializer : C_2<SkuItem> {
	/**
	 * There are ten elements, indexed 0 to 9 in declaration order. The index used for decoding and
	 * encoding must match the order of the k(...) calls.
	 */
	override val descriptor: g_2 = d0_2("com.cater.bi.p.SkuItem", this, 10).apply {
		k("product_id", false)
		k("title", false)
		k("description", false)
		k("price_text", false)
		k("price_micros", false)
		k("currency_code", false)
		k("period_days", false)
		k("discount_percent", true)
		k("is_recommended", true)
		k("free_trail", true)
	}

	override fun childSerializers(): Array<a_2<*>> = arrayOf(
		q0_2.a,
		q0_2.a,
		q0_2.a,
		q0_2.a,
		O_2.a,
		q0_2.a,
		J_2.a,
		J_2.a,
		Y8.f_2.a,
		Y8.f_2.a
	)

	override fun deserialize(decoder: c_2): SkuItem = decoder.b(descriptor).run {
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
		var flags = 0


		if (w()) {
			productId = q(descriptor, 0)
			title = q(descriptor, 1)
			description = q(descriptor, 2)
			priceText = q(descriptor, 3)
			priceMicros = L(descriptor, 4)
			currencyCode = q(descriptor, 5)
			periodDays = n(descriptor, 6)
			discountPercent = n(descriptor, 7)
			isRecommended = D(descriptor, 8)
			freeTrail = D(descriptor, 9)
			// In this branch every field is read in order, so all ten bits are set as 0x03FF.
			flags = 0x03FF
		} else {
			var done = false
			while (!done) {
				when (val index = p(descriptor)) {
					-1 -> done = true
					0 -> {
						productId = q(descriptor, 0)
						// Bit n marks element n as read. The required check below depends on these
						// bits.
						flags = flags or 0x01
					}
					1 -> {
						title = q(descriptor, 1)
						flags = flags or 0x02
					}
					2 -> {
						description = q(descriptor, 2)
						flags = flags or 0x04
					}
					3 -> {
						priceText = q(descriptor, 3)
						flags = flags or 0x08
					}
					4 -> {
						priceMicros = L(descriptor, 4)
						flags = flags or 0x10
					}
					5 -> {
						currencyCode = q(descriptor, 5)
						flags = flags or 0x20
					}
					6 -> {
						periodDays = n(descriptor, 6)
						flags = flags or 0x40
					}
					7 -> {
						discountPercent = n(descriptor, 7)
						flags = flags or 0x80
					}
					8 -> {
						isRecommended = D(descriptor, 8)
						flags = flags or 0x0100
					}
					9 -> {
						freeTrail = D(descriptor, 9)
						flags = flags or 0x0200
					}
					else -> throw h_2(index)
				}
			}
		}

		h(descriptor)
		// the first seven fields have no default value
		if (0x7F != (flags and 0x7F)) {
			b0_2.i(flags, 0x7F, descriptor)
		}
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

	override fun serialize(encoder: d_2, value: SkuItem) {
		val output = encoder.b(descriptor)
		output.P(descriptor, 0, value.productId)
		output.P(descriptor, 1, value.title)
		output.P(descriptor, 2, value.description)
		output.P(descriptor, 3, value.priceText)
		output.B(descriptor, 4, value.priceMicros)
		output.P(descriptor, 5, value.currencyCode)
		output.F(6, value.periodDays, descriptor)
		// Optional fields are written only when they differ from their default, or when the output
		// asks for defaults to be encoded.
		if (output.l(descriptor, 7) || value.discountPercent != 0) {
			output.F(7, value.discountPercent, descriptor)
		}
		if (output.l(descriptor, 8) || value.isRecommended) {
			output.T(descriptor, 8, value.isRecommended)
		}
		if (output.l(descriptor, 9) || value.freeTrail) {
			output.T(descriptor, 9, value.freeTrail)
		}
		output.h(descriptor)
	}

	override fun typeParametersSerializers(): Array<a_2<*>> = b0_2.b
}
