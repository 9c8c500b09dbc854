/*
 * Full-screen barcode scanner. onCreate starts a single decode, and the first code found is sent
 * back to the caller before the activity finishes. The camera preview follows the activity through
 * resume and pause, and the toggle icon switches the torch.
 */
package com.callador.android.gsdealer.core.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.databinding.ScannerBinding
import com.journeyapps.barcodescanner.BarcodeCallback

/**
 * Scans one code and returns its raw text under scannerResultKey with RESULT_OK. Callers start it
 * only once the CAMERA permission is granted; Back returns RESULT_CANCELED.
 */
class ScannerActivity : LaunchActivity(), View.OnClickListener {

    private lateinit var binding: ScannerBinding
    private var torchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanner)
        // Routes taps on the toggle icon to onClick.
        binding.setClickListener(this)
        // decodeSingle stops after one result, so this callback runs at most once. setResult must
        // come before finish for the caller to receive the text.
        binding.barcodeView.decodeSingle(BarcodeCallback { result ->
            setResult(Activity.RESULT_OK, Intent().putExtra(AppConstants.scannerResultKey, result.text))
            finish()
        })
    }

    override fun onClick(v: View?) {
        // torchOn mirrors the light and starts off, so each tap flips it: the first tap turns it
        // on, the second turns it off.
        torchOn = !torchOn
        if (torchOn) binding.barcodeView.setTorchOn() else binding.barcodeView.setTorchOff()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pausing releases the camera while the screen is hidden; onResume opens it again.
        binding.barcodeView.pause()
    }
}
