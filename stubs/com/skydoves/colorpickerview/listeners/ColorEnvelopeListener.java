// Stand-in for the skydoves colour picker's ColorEnvelopeListener: told the picked colour.
package com.skydoves.colorpickerview.listeners;

import com.skydoves.colorpickerview.ColorEnvelope;

/**
 * Unlike the library's interface, this one does not extend ColorListener.
 */
public interface ColorEnvelopeListener {
    void onColorSelected(ColorEnvelope envelope, boolean fromUser);
}
