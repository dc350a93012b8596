/* Stand-in for JDSelector's Selector (chihane.jdselector, not served): a view with a tab per level
 * above the list of the current level's items. Picking an item asks the DataProvider for the
 * next level, until `deep` levels are picked or a level comes back empty; then the
 * SelectedListener gets the picked items. A tab goes back to its level. */
package chihane.jdselector;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private static final int SELECTED_COLOR = 0xFFE4393C;

    private final Context context;
    private final int deep;
    private final LinearLayout view;
    private final LinearLayout tabs;
    private final ListView listView;
    private final ItemAdapter adapter = new ItemAdapter();
    /** The items offered at each level reached so far. */
    private final List<List<ISelectAble>> levels = new ArrayList<>();
    /** The item picked at each level. */
    private final List<ISelectAble> picked = new ArrayList<>();
    private int shownLevel;
    private DataProvider dataProvider;
    private SelectedListener selectedListener;

    public Selector(Context context, int deep) {
        this.context = context;
        this.deep = deep;
        float density = context.getResources().getDisplayMetrics().density;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.addView(tabs);
        view.addView(tabScroll);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pick(position);
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * density)));
    }

    public View getView() {
        return view;
    }

    /** Asks the provider for the first level at once. */
    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        request(0, 0, 0);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void request(final int level, int preId, int position) {
        dataProvider.provideData(level, preId, position, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                // Callers reuse one list for every level, so a copy is kept.
                List<ISelectAble> items = data == null ? new ArrayList<ISelectAble>()
                        : new ArrayList<>(data);
                if (items.isEmpty() && level > 0) {
                    finish();
                    return;
                }
                while (levels.size() > level) {
                    levels.remove(levels.size() - 1);
                }
                levels.add(items);
                show(level);
            }
        });
    }

    private void pick(int position) {
        int level = shownLevel;
        ISelectAble item = levels.get(level).get(position);
        while (picked.size() > level) {
            picked.remove(picked.size() - 1);
        }
        picked.add(item);
        while (levels.size() > level + 1) {
            levels.remove(levels.size() - 1);
        }
        if (level + 1 >= deep) {
            show(level);
            finish();
        } else {
            request(level + 1, item.getId(), position);
        }
    }

    private void finish() {
        ArrayList<ISelectAble> result = new ArrayList<>(picked);
        while (result.size() < deep) {
            result.add(null);
        }
        if (selectedListener != null) {
            selectedListener.onAddressSelected(result);
        }
    }

    private void show(int level) {
        shownLevel = level;
        tabs.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < levels.size(); i++) {
            TextView tab = new TextView(context);
            tab.setText(i < picked.size() ? picked.get(i).getName() : "请选择");
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTextColor(i == level ? SELECTED_COLOR : 0xFF333333);
            tab.setPadding(pad, pad, pad, pad);
            final int target = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(target);
                }
            });
            tabs.addView(tab);
        }
        adapter.notifyDataSetChanged();
    }

    private class ItemAdapter extends BaseAdapter {
        private List<ISelectAble> items() {
            return shownLevel < levels.size() ? levels.get(shownLevel) : new ArrayList<ISelectAble>();
        }

        @Override
        public int getCount() {
            return items().size();
        }

        @Override
        public Object getItem(int position) {
            return items().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            ISelectAble item = items().get(position);
            tv.setText(item.getName());
            boolean selected = shownLevel < picked.size() && picked.get(shownLevel) == item;
            tv.setTextColor(selected ? SELECTED_COLOR : 0xFF333333);
            return tv;
        }
    }
}
