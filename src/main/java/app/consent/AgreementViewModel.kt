/*
 * Holds values read by the agreement screen: a date pattern, lastWorkTime built from RefInfo(this,
 * 1), a timeout from M8.m.b(15L), and the agreement and privacy addresses.
 */
package app.consent

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.android.gms.internal.measurement.G1_2

import java.text.SimpleDateFormat

public class AgreementViewModel(application: Application) : AndroidViewModel(application) {
    public val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    public val lastWorkTime = G1_2.s(RefInfo(this, 1))
    public val timeout = M8.m.b(15L)
    public val agreementUrl: String = "https://legal.example/agreement"
    public val privacyPolicyUrl: String = "https://legal.example/privacypolicy"
}
