/*
 * Builds one view per OnboardPage when the pager asks for it, filling in the image, title and
 * description, and removes the view when the pager drops it. The view itself is the page's key,
 * which isViewFromObject compares by identity.
 */
package onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvotro.flashalerts.R;

import java.util.List;

import model.OnboardPage;

/**
 * Shows the onboarding pages in the pager, each page's image found by its drawable name.
 */
public final class OnboardPagerAdapter extends PagerAdapter {
    private final List<OnboardPage> pages;
    private final Context context;

    public OnboardPagerAdapter(List<OnboardPage> pages, Context context) {
        this.pages = pages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnboardPage page = pages.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_onboard, container, false);
        // Looks the image up by drawable name at run time; getIdentifier returns 0 when no
        // drawable has that name.
        int image = context.getResources().getIdentifier(page.image, "drawable", context.getPackageName());
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(image);
        ((TextView) view.findViewById(R.id.textViewTitle)).setText(page.title);
        ((TextView) view.findViewById(R.id.textViewDescription)).setText(page.description);
        // Inflated without attaching, then added here, since a PagerAdapter adds its page to the
        // container itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem.
        container.removeView((View) object);
    }
}
