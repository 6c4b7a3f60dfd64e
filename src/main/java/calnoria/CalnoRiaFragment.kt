package calnoria

import android.content.Context
import android.content.res.Resources
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.u2_2
import androidx.recyclerview.widget.LinearLayoutManager

import base.Analytics
import com.lorvotro.flashalerts.R
import app.binding.CalnoRiaBinding
import display.DisplayMode
import kb.x_2
import model.ColorItem
import state.SharedState

class CalnoRiaFragment : Analytics<CalnoRiaBinding>() {

    var textColorAdapter: ColorAdapter? = null
    var backgroundColorAdapter: ColorAdapter? = null
    var selectedAdapter: ColorAdapter? = null
    var backgroundColors: ArrayList<ColorItem>? = null
    var textColors: ArrayList<ColorItem>? = null
    var defaultTextColor: Int? = null
    var displayMode: DisplayMode = DisplayMode.TEXT
    var speed = 5
    var textSize = 1
    var blinkRate = 60

    /**
     * Hides the soft keyboard and drops focus whenever this hook runs; with no focused view there
     * is no window token, so nothing is done.
     */
    override fun A() {
        super.A()
        val inputMethodManager: InputMethodManager =
            K().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus: View? = J().currentFocus
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            currentFocus.clearFocus()
        }
    }

    override fun setupViews(view: View) {
        val initialText = SharedState.inputText
        if (initialText.isNotEmpty()) {
            binding.edtInput.setText(initialText)
            binding.calnoRiaView.setText(initialText)
        } else {
            binding.calnoRiaView.setText(q(R.string.input_your_text))
        }
        // Black is kept as the default text color, separate from the selectable text palette.
        defaultTextColor = d0.c_2.a(K(), R.color.black)
        backgroundColors = ArrayList()
        textColors = ArrayList()
        // Starts the scroll before the palettes exist, using the initial speed 5 and text size 1;
        // the call further down schedules a second run with the same values.
        scheduleAnimation(speed, textSize, binding.calnoRiaView)

        textColors?.add(ColorItem(d0.c_2.a(K(), R.color.red_1), false))
        textColors?.add(ColorItem(d0.c_2.a(K(), R.color.yellow_2), false))
        textColors?.add(ColorItem(d0.c_2.a(K(), R.color.green_2), false))
        textColors?.add(ColorItem(d0.c_2.a(K(), R.color.orange_2), false))
        textColors?.add(ColorItem(d0.c_2.a(K(), R.color.white), false))
        textColors?.add(ColorItem(d0.c_2.a(K(), R.color.pink_2), false))
        textColors?.add(ColorItem(d0.c_2.a(K(), R.color.blue_2), false))

        backgroundColors?.add(ColorItem(d0.c_2.a(K(), R.color.black), false))
        backgroundColors?.add(ColorItem(d0.c_2.a(K(), R.color.pink_1), false))
        backgroundColors?.add(ColorItem(d0.c_2.a(K(), R.color.yellow_1), false))
        backgroundColors?.add(ColorItem(d0.c_2.a(K(), R.color.green_1), false))
        backgroundColors?.add(ColorItem(d0.c_2.a(K(), R.color.blue_1), false))
        backgroundColors?.add(ColorItem(d0.c_2.a(K(), R.color.orange_1), false))
        backgroundColors?.add(ColorItem(d0.c_2.a(K(), R.color.teal_1), false))
        // The first color of each palette starts out selected.
        if (!backgroundColors.isNullOrEmpty())
            backgroundColors?.get(0)?.isSelect = true
        if (textColors?.isNotEmpty() == true)
            textColors?.get(0)?.isSelect = true

        // The trailing integer tells the shared callback which palette it serves: 0 for
        // background, 1 for text.
        backgroundColorAdapter = backgroundColors?.let {
            ColorAdapter(it, ColorSelectCallback(
                it,
                this, 0)
            )
        }
        textColorAdapter = textColors?.let {
            ColorAdapter(it, ColorSelectCallback(
                it,
                this, 1)
            )
        }
        // The background palette is the default target of the color picker until another adapter
        // is assigned here.
        selectedAdapter = backgroundColorAdapter
        binding.recyclerColorBackground.layoutManager =
            LinearLayoutManager(K(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerColorBackground.adapter = backgroundColorAdapter
        binding.recyclerTextColor.layoutManager =
            LinearLayoutManager(K(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerTextColor.adapter = textColorAdapter

        // The integer picks the action in the shared click listener: 0 left, 1 right, 2 horizontal
        // text, 3 text color picker, 4 background color picker.
        binding.txtLeft.setOnClickListener(CalnoRiaClickListener(this, 0))
        binding.txtRight.setOnClickListener(CalnoRiaClickListener(this, 1))
        binding.imgColorPickerBackground.setOnClickListener(CalnoRiaClickListener(this, 4))
        binding.imgColorPickerText.setOnClickListener(CalnoRiaClickListener(this, 3))
        // Covers the case where setText above left an empty string, so the view never shows blank.
        if (binding.calnoRiaView.text.toString()
                .isEmpty()
        ) binding.calnoRiaView.setText(n().getText(R.string.input_your_text))

        // Posted again after the default text may have been set, so the runnable measures the
        // final string; this queues a second runnable on the same view.
        scheduleAnimation(speed, textSize, binding.calnoRiaView)

        binding.edtInput.addTextChangedListener(u2_2(1, this))

        // One listener class serves both bars; 1 marks text size and 0 marks speed.
        binding.seekbarTextSize.setOnSeekBarChangeListener(SpeedSeekBarListener(this, 1))
        binding.seekBarSpeed.setOnSeekBarChangeListener(SpeedSeekBarListener(this, 0))

        binding.horizontalCalnoRia.setOnClickListener(CalnoRiaClickListener(this, 2))
    }

    /**
     * Active tab look: neutral0 text on the primary rounded background; applyUnselectedStyle
     * restores the neutral3 look.
     */
    fun applySelectedStyle(textView: TextView) {
        textView.setTextColor(n().getColor(R.color.neutral0, K().theme))
        textView.setBackgroundResource(R.drawable.custom_bg_corner_primary)
    }

    fun applyUnselectedStyle(textView: TextView) {
        textView.setTextColor(n().getColor(R.color.neutral3, K().theme))
        textView.setBackgroundResource(R.drawable.custom_bg_type_flashlight)
    }

    fun showColorPicker() {
        val contextWrapper: Context =
            ContextThemeWrapper(K(), R.style.CustomColorPickerDialog)
        val colorPicker = g4.c_2(contextWrapper)
        colorPicker.c = "Choose color"
        colorPicker.h = j4.a_2.SQAURE
        colorPicker.g = x_2.j(d0.c_2.a(K(), R.color.primary_1))
        colorPicker.f = g4.b_2(g4.d_2(2, this), 0)
        colorPicker.a()
    }

    fun scheduleAnimation(i: Int, i2: Int, textView: TextView) {
        // Posting defers the run until the view is attached and laid out, so its width and text
        // are known when the scroll starts; the scroll span uses the full device screen width, not
        // the view width.
        textView.post(
            TextScrollRunnable(textView, i2,
                Resources.getSystem().displayMetrics.widthPixels, i, 0)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CalnoRiaBinding {
        return CalnoRiaBinding.inflate(inflater, container, false)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
