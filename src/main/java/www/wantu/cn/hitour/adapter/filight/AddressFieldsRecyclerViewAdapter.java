/*
 * Shows an editable address form in a RecyclerView: each PaxMetaItem in dataList becomes a row
 * whose input_type picks a free-text, date-picker or choice-list row, and every row reads and
 * writes its value in the shared CustomerAddress under the item's storage_field. getItemViewType
 * maps an item to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it from editAddress and attaches the pickers. Text rows write back on
 * every keystroke through their holder's watcher, while date and choice rows write only when the
 * user confirms a choice in a dialog. The Activity supplies dialogs, dp conversions and the
 * input-method service.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaItem;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaRangeItem;

public class AddressFieldsRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Only the text and date values are compared in getItemViewType; any other input_type,
     * including null, falls through to the choice-list row.
     */
    public static String FIELD_TYPE_TEXT = "text";
    public static String FIELD_TYPE_ENUM = "enum";
    public static String FIELD_TYPE_DATE = "date";

    private List<PaxMetaItem> dataList;
    /**
     * Strict yyyy-MM-dd format used to test stored and default dates and to format today's date;
     * with lenient parsing off, a value such as "2020-13-01" fails instead of rolling into
     * 2021-01-01.
     */
    DateFormat dateFormat;

    /**
     * Single value store for all rows; holders write into it directly by storage_field, so every
     * row edits the same address object.
     */
    private CustomerAddress editAddress;

    private OnItemClickListener mOnItemClickListener;

    private Activity activity;

    /**
     * Row kinds; their ordinal values serve as the view-type ints, and both getItemViewType and
     * onCreateViewHolder go through ordinal(), so the two stay in step.
     */
    enum ITEM_TYPE {
        TEXT_ITEM,
        DATE_ITEM,
        ENUM_ITEM
    }

    /**
     * The list and address are kept as the given references, so the caller's later changes to
     * either are seen by binds and writes.
     */
    public AddressFieldsRecyclerViewAdapter(Activity activity, List<PaxMetaItem> dataList, CustomerAddress editAddress) {
        this.activity = activity;
        this.dataList = dataList;
        this.editAddress = editAddress;

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setLenient(false);
    }

    /**
     * A null list entry counts as a choice row, which the choice branch of onBindViewHolder
     * handles by blanking it; e.g. input_type "text" gives 0, "date" gives 1, any other string
     * gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) != null) {
            PaxMetaItem paxMetaItem = dataList.get(position);
            if (TextUtils.equals(paxMetaItem.input_type, FIELD_TYPE_TEXT)) {
                return ITEM_TYPE.TEXT_ITEM.ordinal();
            } else if (TextUtils.equals(paxMetaItem.input_type, FIELD_TYPE_DATE)) {
                return ITEM_TYPE.DATE_ITEM.ordinal();
            } else {
                return ITEM_TYPE.ENUM_ITEM.ordinal();
            }
        } else {
            return ITEM_TYPE.ENUM_ITEM.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Date and choice rows share one layout with a selector icon, while text rows use their
        // own layout with a delete icon; the holder type then selects the branch in
        // onBindViewHolder.
        if (viewType == ITEM_TYPE.TEXT_ITEM.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_fields_text_item_view_holder, parent, false);
            return new TextViewHolder(v, this);

        } else if (viewType == ITEM_TYPE.DATE_ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_fields_item_view_holder, parent, false);
            return new DateViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_fields_item_view_holder, parent, false);
            return new EnumViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because RecyclerView.LayoutParams extends MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();

        int count = getItemCount() - 1;
        // Only the last row gets a 400dp bottom margin; e.g. with 5 items count is 4, so position
        // 4 alone gets it. The else branch resets the margin to 0 because a recycled view keeps
        // the margins of the row it showed before.
        if (position == count) {
            lp.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 400));
        } else {
            lp.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 0));
        }
        holder.itemView.setLayoutParams(lp);

        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.textFieldsTextInputLayout.setHint(dataList.get(position).label);
            PaxMetaItem editPaxMetaItem = dataList.get(position);

            // A null or empty stored value clears the field, which also removes text a recycled
            // holder still shows from another row.
            String value = editAddress.getValue(editPaxMetaItem.storage_field);
            if (!TextUtils.isEmpty(value)) {
                textViewHolder.fieldsTextEt.setText(value);
            } else {
                textViewHolder.fieldsTextEt.setText("");
            }

            textViewHolder.fieldsTextEt.setFocusable(true);

        } else if (holder instanceof DateViewHolder) {

            DateViewHolder dateViewHolder = (DateViewHolder) holder;

            PaxMetaItem paxMetaItem = dataList.get(position);

            dateViewHolder.showSelectorIv.setVisibility(View.VISIBLE);

            dateViewHolder.fieldsTextEt.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            // Date rows cannot be typed into: with focus off, a tap goes to the click listener
            // that opens the picker.
            dateViewHolder.fieldsTextEt.setFocusable(false);

            // The shown date is taken from the first source that parses strictly: the stored
            // value, then default_value, then today. E.g. a stored "2020-02-30" fails, so a
            // default of "1990-01-01" is shown. A default or today's date is only displayed;
            // editAddress gets a date only when the user confirms one in the dialog.
            boolean isDateStr = false;
            if (!TextUtils.isEmpty(editAddress.getValue(paxMetaItem.storage_field))) {
                try {
                    dateFormat.parse(editAddress.getValue(paxMetaItem.storage_field));
                    isDateStr = true;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            String date = null;
            if (isDateStr) {
                date = editAddress.getValue(paxMetaItem.storage_field);
            } else {
                try {
                    if (!TextUtils.isEmpty(paxMetaItem.default_value)) {
                        dateFormat.parse(paxMetaItem.default_value);
                        isDateStr = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (isDateStr) {
                    date = paxMetaItem.default_value;
                } else {

                    Date d = new Date();
                    date = dateFormat.format(d.getTime());

                }
            }

            dateViewHolder.fieldsTextEt.setText(date);
            dateViewHolder.textFieldsTextInputLayout.setHint(paxMetaItem.label);

            if (!TextUtils.isEmpty(date)) {
                // Splitting on '-' relies on the yyyy-MM-dd shape checked above; e.g. "1990-07-15"
                // gives 1990, 7 and 15. These values are captured at bind time, so the dialog
                // reopens on the bound date even after another date was picked, until the row is
                // bound again.
                int year = Integer.parseInt(date.split("-")[0]);
                int month = Integer.parseInt(date.split("-")[1]);
                int day = Integer.parseInt(date.split("-")[2]);
                dateViewHolder.fieldsTextEt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // hideSoftKeyboard reads the currently focused view, so it runs before
                        // focus is moved to the selector icon.
                        hideSoftKeyboard();
                        dateViewHolder.showSelectorIv.requestFocus();

                        // DatePicker months are zero-based, the stored date string is one-based
                        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // The month is turned back to one-based but neither month nor day
                                // is zero-padded: picking 5 March 2021 stores "2021-3-5", not
                                // "2021-03-05".
                                String dateString = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                                dateViewHolder.fieldsTextEt.setText(dateString);
                                // Nothing is written unless a date is confirmed; cancelling the
                                // dialog leaves the field and editAddress as they were.
                                editAddress.setValue(paxMetaItem.storage_field, dateString);

                            }
                        }, year, month - 1, day);

                        // The title is a fixed prefix followed by the item's label.
                        dialog.setTitle("选择" + paxMetaItem.label);
                        dialog.show();
                        VdsAgent.showDialog((Dialog) dialog);
                    }
                });
            }
        } else {
            EnumViewHolder enumViewHolder = (EnumViewHolder) holder;
            enumViewHolder.showSelectorIv.setVisibility(View.VISIBLE);
            enumViewHolder.fieldsTextEt.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            enumViewHolder.fieldsTextEt.setFocusable(false);

            final PaxMetaItem metaItem = dataList.get(position);
            // A null entry gets a blank hint, blank text and no click listener, wiping whatever a
            // recycled holder carried over.
            if (metaItem == null) {
                enumViewHolder.textFieldsTextInputLayout.setHint("");
                enumViewHolder.fieldsTextEt.setText("");
                enumViewHolder.fieldsTextEt.setOnClickListener(null);
                return;
            }
            enumViewHolder.textFieldsTextInputLayout.setHint(metaItem.label);

            // range holds a JSON array of PaxMetaRangeItem objects, each with a title shown to the
            // user and a value stored in editAddress.
            final List<PaxMetaRangeItem> rangeItems = JSONArray.parseArray(metaItem.range, PaxMetaRangeItem.class);
            // Searches for the option whose value equals the stored one and shows its title; the
            // text is cleared on each non-match and the loop stops at the first match with a
            // non-empty title. E.g. stored "F" against options M and F shows F's title. If no
            // option matches the field ends blank; if range is an empty array the loop never runs
            // and the text is left as it was.
            for (PaxMetaRangeItem item : rangeItems) {

                if (TextUtils.isEmpty(editAddress.getValue(metaItem.storage_field))) {
                    enumViewHolder.fieldsTextEt.setText("");
                } else {
                    if (TextUtils.equals(item.value, editAddress.getValue(metaItem.storage_field))) {
                        String title = item.title;
                        if (!TextUtils.isEmpty(title)) {
                            enumViewHolder.fieldsTextEt.setText(title);
                            break;
                        } else {
                            enumViewHolder.fieldsTextEt.setText("");
                        }
                    } else {
                        enumViewHolder.fieldsTextEt.setText("");
                    }
                }

            }

            // Titles are copied in range order, so the dialog's index which points straight into
            // this array.
            final String[] titles = new String[rangeItems.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = rangeItems.get(i).title;
            }

            // The titles, options and item are captured per bind, so a recycled holder's listener
            // is replaced on each bind with one for its new row.
            enumViewHolder.fieldsTextEt.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    hideSoftKeyboard();
                    enumViewHolder.showSelectorIv.requestFocus();

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("选择" + metaItem.label);
                    builder.setItems(titles, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);

                            String title = titles[which];

                            enumViewHolder.fieldsTextEt.setText(title);

                            // The value is found by title, not by index, and the loop does not
                            // stop at a match: if two options share a title, each is written in
                            // turn and the last one's value stays.
                            for (PaxMetaRangeItem rangeItem : rangeItems) {
                                if (TextUtils.equals(rangeItem.title, title)) {
                                    String value = rangeItem.value;
                                    editAddress.setValue(metaItem.storage_field, value);
                                }
                            }

                        }
                    });
                    // Dismissing the list without a choice changes neither the field nor
                    // editAddress.
                    builder.show();

                }
            });
        }

    }

    @Override
    public int getItemCount() {


        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Only swaps the reference; rows already on screen keep their text until they are bound again.
     */
    public void setAddress(CustomerAddress editAddress) {
        this.editAddress = editAddress;
    }

    /**
     * Free-text row; its listeners look up the current row through getAdapterPosition when an
     * event fires instead of capturing a position, since the same holder is rebound to other rows
     * as it is recycled.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fields_text_et)
        EditText fieldsTextEt;
        @BindView(R.id.text_fields_text_input_layout)
        TextInputLayout textFieldsTextInputLayout;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;


        TextViewHolder(View view, final AddressFieldsRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);


            // Returning true consumes the action, so for soft-keyboard actions (null event) and
            // the Enter key the default handling, such as moving focus to the next field, does not
            // run.
            fieldsTextEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
            });

            fieldsTextEt.addTextChangedListener(
                    new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // Copies every change into editAddress under this row's storage_field,
                            // so the address mirrors what is typed; the delete icon shows only
                            // while the text is non-empty.
                            int position = getAdapterPosition();

                            PaxMetaItem paxMetaItem = adapter.dataList.get(position);
                            adapter.editAddress.setValue(paxMetaItem.storage_field, s.toString());

                            if (TextUtils.isEmpty(s.toString())) {
                                deleteIv.setVisibility(View.GONE);
                            } else {
                                deleteIv.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });


            // On gaining focus the keyboard is forced up and the item's hint, if it has one,
            // appears inside the field; on losing focus the inner hint is cleared, leaving only
            // the layout's label set in onBindViewHolder.
            fieldsTextEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                @Instrumented
                public void onFocusChange(View v, boolean hasFocus) {
                    VdsAgent.onFocusChange(this, v, hasFocus);
                    int position = getAdapterPosition();
                    PaxMetaItem paxMetaItem = adapter.dataList.get(position);

                    if (hasFocus) {
                        adapter.showSoftKeyboard();
                    }

                    if (!TextUtils.isEmpty(paxMetaItem.hint) && hasFocus) {
                        fieldsTextEt.setHint(paxMetaItem.hint);
                    } else {
                        fieldsTextEt.setHint("");
                    }
                }
            });

            // Clears the stored value and the field, then refocuses the field; setText("") also
            // fires the watcher above, which stores the same empty value and hides this icon.
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    int position = getAdapterPosition();
                    PaxMetaItem paxMetaItem = adapter.dataList.get(position);
                    adapter.editAddress.setValue(paxMetaItem.storage_field, "");
                    fieldsTextEt.setText("");

                    fieldsTextEt.requestFocus();
                }
            });
        }
    }

    /**
     * Holds views only; date-row behaviour is attached in onBindViewHolder because the click
     * listener needs the bound item and its date.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fields_text_et)
        EditText fieldsTextEt;
        @BindView(R.id.text_fields_text_input_layout)
        TextInputLayout textFieldsTextInputLayout;
        @BindView(R.id.show_selector_iv)
        ImageView showSelectorIv;


        DateViewHolder(View view, final AddressFieldsRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Same views as DateViewHolder; the choice dialog and its listener are set up in
     * onBindViewHolder.
     */
    public static class EnumViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.fields_text_et)
        EditText fieldsTextEt;
        @BindView(R.id.show_selector_iv)
        ImageView showSelectorIv;
        @BindView(R.id.text_fields_text_input_layout)
        TextInputLayout textFieldsTextInputLayout;

        EnumViewHolder(View view, AddressFieldsRecyclerViewAdapter adapter) {
            super(view);

            ButterKnife.bind(this, view);


        }
    }

    public interface OnItemClickListener {

        void selectTicketType();

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Closes the keyboard for the window of whichever view has focus; with no focused view it does
     * nothing.
     */
    private void hideSoftKeyboard() {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called from a text row's focus listener when focus is gained; it uses the focused view's
     * window token and returns early when no view has focus.
     */
    private void showSoftKeyboard() {
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInputFromInputMethod(view.getWindowToken(), 0);
            // 强制显示键盘
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
