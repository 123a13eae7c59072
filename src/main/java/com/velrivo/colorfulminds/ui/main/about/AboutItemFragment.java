/*
 * Renders one about page: it reads the AboutItem that AboutPagerAdapter stored under "about_item"
 * and shows its text in the item's own color.
 */
package com.velrivo.colorfulminds.ui.main.about;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivo.colorfulminds.R;
import com.velrivo.colorfulminds.model.AboutItem;

public class AboutItemFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about_item, container, false);
        if (root != null) {
            Bundle args = getArguments();
            // Without arguments the text view keeps its layout defaults.
            if (args != null) {
                AboutItem item = (AboutItem) args.getSerializable("about_item");
                TextView tv = (TextView) root.findViewById(R.id.text1);
                // Color.parseColor throws IllegalArgumentException if the item's color string is
                // malformed.
                tv.setTextColor(Color.parseColor(item.getColor()));
                tv.setText(item.getText());
            }
        }
        return root;
    }
}
