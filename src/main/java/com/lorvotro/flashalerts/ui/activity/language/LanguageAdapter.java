/*
 * Binds each LanguageItem to a row with its flag, name and a check mark, and forwards taps to
 * LanguageClickListener. The marked code starts as the stored language; the listener replaces it
 * and then redraws every row.
 */
package com.lorvotro.flashalerts.ui.activity.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvotro.flashalerts.R;

import java.util.List;

import base.BaseActivity;
import util.AppPreferences;

/**
 * Rows of the language list, the chosen language marked.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    private final List<LanguageItem> items;
    private final LanguageClickListener listener;
    /** Code of the marked language. */
    public String selectedCode;

    public LanguageAdapter(Context context, List<LanguageItem> items, LanguageClickListener listener) {
        this.items = items;
        this.listener = listener;
        // Null until a language is stored; then no row is marked, since equals(null) is false.
        this.selectedCode = new AppPreferences(context).sharedPreferences.getString(BaseActivity.LANGUAGE_KEY, null);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LanguageItem item = items.get(position);
        holder.flag.setImageResource(item.flag);
        holder.name.setText(item.name);
        // INVISIBLE rather than GONE, so the mark keeps its space whether or not the row is
        // chosen; item.code must not be null here.
        holder.checked.setVisibility(item.code.equals(selectedCode) ? View.VISIBLE : View.INVISIBLE);
        // Set on each bind because holders are reused for other positions; the lambda captures
        // this position's item.
        holder.itemView.setOnClickListener(v -> listener.onLanguageClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final ImageView checked;

        Holder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.imgFlag);
            name = itemView.findViewById(R.id.txtName);
            checked = itemView.findViewById(R.id.imgChecked);
        }
    }
}
