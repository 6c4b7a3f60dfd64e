/*
 * Shows a list of ColorItem swatches in a RecyclerView. onCreateViewHolder inflates item_color,
 * requires its circleView and selectionIndicator children, and wraps them in a
 * SwitchableRootBinding held by a ColorViewHolder. onBindViewHolder paints the circle with the
 * item's color, shows the indicator only for a selected item, and gives the row root a
 * FlashModeClickListener built from the holder and this adapter.
 */
package app.calnoria;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchableRootBinding;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.fragment.calnoria.custom_view.CircleView;

import model.ColorItem;

import flashlight.ui.FlashModeClickListener;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import views.ViewFinder;

public final class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {
    /**
     * The list is stored as given, and its size and order decide the item count and which item
     * each position binds.
     */
    public final ArrayList<ColorItem> colors;
    /**
     * This stores the ColorSelectCallback passed to the constructor.
     */
    public final Function1 onColorSelected;

    public ColorAdapter(ArrayList<ColorItem> colors, ColorSelectCallback colorSelectCallback) {
        this.colors = colors;
        this.onColorSelected = colorSelectCallback;
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(ColorViewHolder holder, int position) {
        // The position comes from the RecyclerView and indexes straight into colors, so the list
        // must hold at least position + 1 items.
        Object element = this.colors.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "get(...)");
        ColorItem item = (ColorItem) element;
        ((CircleView) holder.binding.circleView).setCircleColor(item.color);
        // GONE, so an unselected swatch takes no space for the indicator.
        holder.binding.selectionIndicator.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        ((FrameLayout) holder.binding.root).setOnClickListener(new FlashModeClickListener(holder, 3, holder.adapter));
    }

    @Override
    public final ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        // missingId starts at circleView and moves to selectionIndicator only once circleView is
        // found, so the error names the first child that is absent.
        int missingId = R.id.circleView;
        CircleView circleView = (CircleView) ViewFinder.findChildViewById(view, R.id.circleView);
        if (circleView != null) {
            missingId = R.id.selectionIndicator;
            View selectionIndicator = ViewFinder.findChildViewById(view, R.id.selectionIndicator);
            if (selectionIndicator != null) {
                return new ColorViewHolder(this, new SwitchableRootBinding((FrameLayout) view, circleView, selectionIndicator, 1));
            }
        }
        // For example, if item_color has no selectionIndicator, the thrown message ends with that
        // ID's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
