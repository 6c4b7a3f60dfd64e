/*
 * Shows typed text scrolling across a view, with horizontal palettes for text and background
 * colour, a colour picker dialog, seek bars for speed and text size, and left and right controls.
 * initViews takes the starting text from SharedState, builds both palettes with the first item
 * selected, and attaches their adapters to two RecyclerViews. Each listener object is given the
 * fragment and an integer code, so it can reach the public fields and style helpers. Scrolling
 * starts when scheduleAnimation posts a runnable onto the text view with the current speed and
 * direction.
 */
package app.calnoria

import android.content.Context
import android.content.res.Resources
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import base.Analytics
import com.lorvotro.flashalerts.R
import app.binding.CalnoRiaBinding
import display.DisplayMode
import colorpicker.ColorPickerDialog
import model.ColorItem
import state.SharedState

class CalnoRiaFragment : Analytics<CalnoRiaBinding>() {

    /**
     * Both palette adapters stay null until initViews creates them; they are public so the
     * listener objects can reach them.
     */
    @JvmField var textColorAdapter: ColorAdapter? = null
    @JvmField var backgroundColorAdapter: ColorAdapter? = null
    /**
     * initViews points this at the background adapter first.
     */
    @JvmField var selectedAdapter: ColorAdapter? = null
    @JvmField var backgroundColors: ArrayList<ColorItem>? = null
    @JvmField var textColors: ArrayList<ColorItem>? = null
    /**
     * Stays null until initViews sets it to black.
     */
    @JvmField var backgroundColor: Int? = null
    @JvmField var displayMode: DisplayMode = DisplayMode.TEXT
    /**
     * The scroll speed of 5 and direction of 1 are what both scheduleAnimation calls in initViews
     * pass on; textSize starts at 60.
     */
    @JvmField var speed = 5
    @JvmField var direction = 1
    @JvmField var textSize = 60

    /**
     * Hides the soft keyboard and drops focus when the fragment pauses; with no focused view there
     * is no window token, so nothing is done.
     */
    override fun onPause() {
        super.onPause()
        val inputMethodManager: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus: View? = requireActivity().currentFocus
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            currentFocus.clearFocus()
        }
    }

    override fun initViews(view: View) {
        // When the shared text is empty, only the scrolling view gets the placeholder string and
        // the input field is left unchanged.
        val initialText = SharedState.inputText
        if (initialText.isNotEmpty()) {
            binding.edtInput.setText(initialText)
            binding.calnoRiaView.setText(initialText)
        } else {
            binding.calnoRiaView.setText(getString(R.string.input_your_text))
        }
        // Black, the first background colour, is the background until another one is picked.
        backgroundColor = ContextCompat.getColor(requireContext(), R.color.black)
        backgroundColors = ArrayList()
        textColors = ArrayList()
        // Starts the scroll before the palettes exist, using the initial speed 5 and direction 1;
        // the call further down schedules a second run with the same values.
        scheduleAnimation(speed, direction, binding.calnoRiaView)

        // Seven text colours, with red first; the background palette below also has seven, with
        // black first.
        textColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.red_1), false))
        textColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.yellow_2), false))
        textColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.green_2), false))
        textColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.orange_2), false))
        textColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.white), false))
        textColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.pink_2), false))
        textColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.blue_2), false))

        backgroundColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.black), false))
        backgroundColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.pink_1), false))
        backgroundColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.yellow_1), false))
        backgroundColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.green_1), false))
        backgroundColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.blue_1), false))
        backgroundColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.orange_1), false))
        backgroundColors?.add(ColorItem(ContextCompat.getColor(requireContext(), R.color.teal_1), false))
        // The first color of each palette starts out selected.
        if (!backgroundColors.isNullOrEmpty())
            backgroundColors?.get(0)?.selected = true
        if (textColors?.isNotEmpty() == true)
            textColors?.get(0)?.selected = true

        // The adapter and its callback receive the same list instance, so selection flags the
        // callback changes are what the adapter shows; code 0 marks the background palette and 1
        // the text palette.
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
        selectedAdapter = backgroundColorAdapter
        // Both palettes scroll horizontally in normal order, not reversed.
        binding.recyclerColorBackground.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerColorBackground.adapter = backgroundColorAdapter
        binding.recyclerTextColor.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerTextColor.adapter = textColorAdapter

        // One listener class serves every control, told apart by its code: 0 for left, 1 for
        // right, 4 for the background picker icon, 3 for the text picker icon and 2 for
        // horizontalCalnoRia.
        binding.txtLeft.setOnClickListener(CalnoRiaClickListener(this, 0))
        binding.txtRight.setOnClickListener(CalnoRiaClickListener(this, 1))
        binding.imgColorPickerBackground.setOnClickListener(CalnoRiaClickListener(this, 4))
        binding.imgColorPickerText.setOnClickListener(CalnoRiaClickListener(this, 3))
        if (binding.calnoRiaView.text.toString()
                .isEmpty()
        ) binding.calnoRiaView.setText(resources.getText(R.string.input_your_text))

        scheduleAnimation(speed, direction, binding.calnoRiaView)

        binding.edtInput.addTextChangedListener(LedTextWatcher(this))

        // One listener class serves both bars: code 1 for text size and 0 for speed.
        binding.seekbarTextSize.setOnSeekBarChangeListener(SpeedSeekBarListener(this, 1))
        binding.seekBarSpeed.setOnSeekBarChangeListener(SpeedSeekBarListener(this, 0))

        binding.horizontalCalnoRia.setOnClickListener(CalnoRiaClickListener(this, 2))
    }

    /**
     * This helper and applyUnselectedStyle swap both the text colour and the background drawable.
     * They resolve colours against the fragment's theme, so they need an attached fragment,
     * because requireContext throws otherwise.
     */
    fun applySelectedStyle(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.neutral0, requireContext().theme))
        textView.setBackgroundResource(R.drawable.custom_bg_corner_primary)
    }

    fun applyUnselectedStyle(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.neutral3, requireContext().theme))
        textView.setBackgroundResource(R.drawable.custom_bg_type_flashlight)
    }

    /**
     * The dialog is built on a context wrapped in the CustomColorPickerDialog style, so it takes
     * that theme. Its default is primary_1, converted to the colour string the dialog expects, and
     * the chosen colour goes to a PickedColorListener holding this fragment.
     */
    fun showColorPicker() {
        val contextWrapper: Context =
            ContextThemeWrapper(requireContext(), R.style.CustomColorPickerDialog)
        val colorPicker = ColorPickerDialog(contextWrapper)
        colorPicker.title = "Choose color"
        colorPicker.colorShape = ColorPickerDialog.ColorShape.SQAURE
        colorPicker.defaultColor = ColorPickerDialog.toColorString(ContextCompat.getColor(requireContext(), R.color.primary_1))
        colorPicker.colorListener = PickedColorListener(this)
        colorPicker.show()
    }

    /**
     * The runnable is queued on the view and runs on the UI thread after pending messages. Its
     * width is the device display's full width from Resources.getSystem(), not the view's width.
     * Each call posts a new runnable and does not remove earlier ones.
     */
    fun scheduleAnimation(speed: Int, direction: Int, textView: TextView) {
        textView.post(
            TextScrollRunnable(textView, direction,
                Resources.getSystem().displayMetrics.widthPixels, speed, 0)
        )
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CalnoRiaBinding {
        return CalnoRiaBinding.inflate(inflater, container, false)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
