/*
 * Implements all three seek bar callbacks as empty bodies; the class is open, so subclasses
 * override only the callbacks they need.
 */
package app.course.note

import android.widget.SeekBar

open class EmptySeekBarListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
