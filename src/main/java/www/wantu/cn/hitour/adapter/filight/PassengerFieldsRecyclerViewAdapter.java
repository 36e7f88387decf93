/*
 * Builds a scrollable form for editing a single passenger's details. Each entry of dataList is
 * either a PaxMetaItem describing one field or a map of ticket types. getItemViewType sorts
 * entries into six row kinds, onCreateViewHolder maps those onto four holder classes, and
 * onBindViewHolder fills each row from editPassenger. Edits flow the other way: holder listeners
 * and selection dialogs write straight into that same editPassenger through changeFieldValue or
 * its gender field. Choices that affect the rest of the screen are reported through
 * OnItemClickListener, and a grid span lookup lets first and last name share a row.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaItem;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaRangeItem;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;
import www.wantu.cn.hitour.model.http.entity.common.TicketType;

public class PassengerFieldsRecyclerViewAdapter extends BaseRecyclerViewAdapter<ViewHolder> {

    /**
     * These are the PaxMetaItem.input_type values checked in getItemViewType; any input type other
     * than the text and date values falls into the enum branch.
     */
    public static String FIELD_TYPE_TEXT = "text";
    public static String FIELD_TYPE_DATE = "date";
    public static String FIELD_TYPE_ENUM = "enum";

    /**
     * Holds PaxMetaItem entries and Map<String, TicketType> entries; any entry that is not a
     * PaxMetaItem is treated as a ticket-type map when bound. Listeners look entries up by adapter
     * position, so the list must change only together with a matching notify call.
     */
    private List<Object> dataList;
    /**
     * This is shared mutable state: bind reads from it, and text watchers, pickers and dialogs
     * write into it as edits happen, with no separate save step here.
     */
    private CustomerPassenger editPassenger;
    private Activity activity;
    /**
     * Only date rows read this: depDate, compared in epoch milliseconds, and the keys of
     * ticket_types together decide the birth-date ticket rule.
     */
    private SaleInfo saleInfo;
    /**
     * Dialogs, the nationality row and changeTicketType call this without a null check, so it must
     * be set before the user interacts with the list.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * A single strict yyyy-MM-dd format both validates stored dates and formats picked ones, so
     * stored and displayed values share one shape.
     */
    private DateFormat dateFormat;

    /**
     * The list and passenger are kept by reference here, so later changes the caller makes to
     * either show up in rows bound afterwards.
     */
    public PassengerFieldsRecyclerViewAdapter(Activity activity, List<Object> dataList
            , CustomerPassenger editPassenger, SaleInfo saleInfo) {
        this.activity = activity;
        this.dataList = dataList;
        this.editPassenger = editPassenger;
        this.saleInfo = saleInfo;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Strict parsing rejects out-of-range parts; with leniency on, 2019-02-30 would roll over
        // to 2019-03-02 instead of failing.
        dateFormat.setLenient(false);
    }

    /**
     * Chooses the row kind from the entry. Text fields split into half-line (first_name,
     * last_name), nationality and plain text. Date fields get a date row. Every other input type
     * becomes a gender row when storage_field is gender and an enum list otherwise. For example,
     * input_type text with storage_field last_name yields TEXT_ITEM_HALF_LINE, and input_type enum
     * with storage_field gender yields GENDER_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof PaxMetaItem) {
            PaxMetaItem item = (PaxMetaItem) dataList.get(position);
            if (TextUtils.equals(item.input_type, FIELD_TYPE_TEXT)) {
                if (TextUtils.equals(item.storage_field, "first_name")
                        || TextUtils.equals(item.storage_field, "last_name")) {
                    return ITEM_TYPE.TEXT_ITEM_HALF_LINE.ordinal();
                } else if (TextUtils.equals(item.storage_field, "nationality")) {
                    return ITEM_TYPE.NATIONALITY_ITEM.ordinal();
                } else {
                    return ITEM_TYPE.TEXT_ITEM.ordinal();
                }
            } else if (TextUtils.equals(item.input_type, FIELD_TYPE_DATE)) {
                return ITEM_TYPE.DATE_ITEM.ordinal();
            } else {
                if (TextUtils.equals(item.storage_field, "gender")) {
                    return ITEM_TYPE.GENDER_ITEM.ordinal();
                } else {
                    return ITEM_TYPE.ENUM_ITEM.ordinal();
                }
            }
        } else {
            // Entries that are not a PaxMetaItem are the ticket-type maps, which reuse the enum
            // row.
            return ITEM_TYPE.ENUM_ITEM.ordinal();
        }
    }

    /**
     * The span lookup is installed only when the list uses a GridLayoutManager; other layout
     * managers are left untouched.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Half-line rows take one span and all others take two, so in a two-span grid
                    // first and last name sit side by side while every other field fills its own
                    // row.
                    return (getItemViewType(position) == ITEM_TYPE.TEXT_ITEM_HALF_LINE.ordinal())
                            ? 1 : 2;
                }
            });
        }
    }

    /**
     * Full and half-line text rows share one layout and holder and differ only in span size.
     * Nationality, date and enum rows share the selector layout, and each holder restyles it in
     * its own constructor.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        if (viewType == ITEM_TYPE.TEXT_ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passenger_fields_text_item_view_holder, parent, false);
            viewHolder = new TextViewHolder(view, this);
        } else if (viewType == ITEM_TYPE.TEXT_ITEM_HALF_LINE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passenger_fields_text_item_view_holder, parent, false);
            viewHolder = new TextViewHolder(view, this);
        } else if (viewType == ITEM_TYPE.GENDER_ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passenger_gender_fields_item_view_holder, parent, false);
            viewHolder = new GenderViewHolder(view, this);
        } else if (viewType == ITEM_TYPE.NATIONALITY_ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passenger_fields_item_view_holder, parent, false);
            viewHolder = new NationalityViewHolder(view, this);
        } else if (viewType == ITEM_TYPE.DATE_ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passenger_fields_item_view_holder, parent, false);
            viewHolder = new DateViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passenger_fields_item_view_holder, parent, false);
            viewHolder = new EnumViewHolder(view, this);
        }
        return viewHolder;
    }

    /**
     * Fills a reused row from the current entry and editPassenger. Empty values are written as
     * empty text or cleared selection rather than skipped, because a reused holder would otherwise
     * keep what its previous row showed.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                holder.itemView.getLayoutParams();
        // Only the last row gets a 400 dp bottom margin; every other row resets it to zero, so a
        // holder that once showed the last row drops the extra space.
        if (position == getItemCount() - 1) {
            layoutParams.setMargins(DensityUtil.dp2px(activity, 10f), 0
                    , DensityUtil.dp2px(activity, 10f), DensityUtil.dp2px(activity, 400f));
        } else {
            layoutParams.setMargins(DensityUtil.dp2px(activity, 10f), 0
                    , DensityUtil.dp2px(activity, 10f), DensityUtil.dp2px(activity, 0f));
        }
        holder.itemView.setLayoutParams(layoutParams);
        // These are the stored values keyed by storage_field, as read by the text, date and enum
        // rows below.
        Map<String, String> valueMap = editPassenger.fieldsValueMap();
        String fieldValue;
        if (holder instanceof TextViewHolder) {
            final TextViewHolder viewHolder = (TextViewHolder) holder;
            PaxMetaItem item = (PaxMetaItem) dataList.get(position);
            viewHolder.textFieldsTextInputLayout.setHint(item.label);
            fieldValue = valueMap.get(item.storage_field);
            if (!TextUtils.isEmpty(fieldValue)) {
                // setText also fires the text watcher added in TextViewHolder, which writes the
                // same value back under storage_field.
                viewHolder.fieldsTextEt.setText(fieldValue);
            } else {
                viewHolder.fieldsTextEt.setText("");
            }
            // Name fields force capital letters; id_number and every other text field get plain
            // text input. The type is set on each bind because the holder may have shown a name
            // field before.
            if (TextUtils.equals(item.storage_field, "first_name")
                    || TextUtils.equals(item.storage_field, "last_name")) {
                viewHolder.fieldsTextEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            } else if (TextUtils.equals(item.storage_field, "id_number")) {
                /* 判断是不是身份证*/
                viewHolder.fieldsTextEt.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                viewHolder.fieldsTextEt.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            viewHolder.fieldsTextEt.setFocusable(true);
        } else if (holder instanceof GenderViewHolder) {
            GenderViewHolder viewHolder = (GenderViewHolder) holder;
            // Gender is read from the passenger's own gender field, not from the value map. "1"
            // selects genderManLl, "0" selects genderWomanLl, and anything else, including null,
            // selects neither.
            if (TextUtils.equals(editPassenger.gender, "1")) {
                viewHolder.genderManLl.setSelected(true);
                viewHolder.genderWomanLl.setSelected(false);
            } else if (TextUtils.equals(editPassenger.gender, "0")) {
                viewHolder.genderManLl.setSelected(false);
                viewHolder.genderWomanLl.setSelected(true);
            } else {
                viewHolder.genderManLl.setSelected(false);
                viewHolder.genderWomanLl.setSelected(false);
            }
        } else if (holder instanceof NationalityViewHolder) {
            NationalityViewHolder viewHolder = (NationalityViewHolder) holder;
            PaxMetaItem item = (PaxMetaItem) dataList.get(position);
            viewHolder.textFieldsTextInputLayout.setHint(item.label);
            // Nationality likewise comes from the passenger field rather than from the value map.
            if (!TextUtils.isEmpty(editPassenger.nationality)) {
                viewHolder.fieldsTextEt.setText(editPassenger.nationality);
            } else {
                viewHolder.fieldsTextEt.setText("");
            }
        } else if (holder instanceof DateViewHolder) {
            DateViewHolder viewHolder = (DateViewHolder) holder;
            PaxMetaItem item = (PaxMetaItem) dataList.get(position);
            // The shown date is chosen in this order: the stored value if it parses, else
            // item.default_value if that parses, else empty. For example, a stored 2019-02-30
            // fails the strict parse, so a default of 1990-01-01 would be shown instead.
            boolean dateCheckSuccess = false;
            boolean defaultDataCheckSuccess = false;
            if (!TextUtils.isEmpty(valueMap.get(item.storage_field))) {
                try {
                    dateFormat.parse(valueMap.get(item.storage_field));
                    dateCheckSuccess = true;
                } catch (ParseException e) {
                    dateCheckSuccess = false;
                    e.printStackTrace();
                }
            }
            if (dateCheckSuccess) {
                fieldValue = valueMap.get(item.storage_field);
            } else {
                if (!TextUtils.isEmpty(item.default_value)) {
                    try {
                        dateFormat.parse(item.default_value);
                        defaultDataCheckSuccess = true;
                    } catch (ParseException e) {
                        defaultDataCheckSuccess = false;
                        e.printStackTrace();
                    }
                }
                if (defaultDataCheckSuccess) {
                    fieldValue = item.default_value;
                } else {
                    fieldValue = "";
                }
            }
            viewHolder.fieldsTextEt.setText(fieldValue);
            // Writing the chosen value back means the passenger never keeps a date that failed to
            // parse: the invalid value is replaced by the default or by an empty string.
            editPassenger.changeFieldValue(item.storage_field, fieldValue);
            viewHolder.textFieldsTextInputLayout.setHint(item.label);

            // The picker opens on the shown date, or on today when the field is empty.
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(fieldValue)) {
                try {
                    calendar.setTime(dateFormat.parse(fieldValue));
                } catch (ParseException e) {
                    calendar.setTime(new Date());
                }
            } else {
                calendar.setTime(new Date());
            }
            viewHolder.timePickerBuilder.setDate(calendar);
            viewHolder.timePickerBuilder.setTitleText("选择" + item.label);
            // A fresh picker is built on every bind so it carries this row's date and title. The
            // click handler in DateViewHolder shows the picker built most recently, so the holder
            // must be bound before it is tapped.
            viewHolder.datePicker = viewHolder.timePickerBuilder.build();
        } else {
            // Enum rows serve two kinds of entry: a PaxMetaItem whose range holds JSON choices, or
            // a ticket-type map.
            final EnumViewHolder viewHolder = (EnumViewHolder) holder;
            if (dataList.get(position) instanceof PaxMetaItem) {
                final PaxMetaItem metaItem = (PaxMetaItem) dataList.get(position);
                viewHolder.textFieldsTextInputLayout.setHint(metaItem.label);
                final List<PaxMetaRangeItem> rangeItems = JSONArray.parseArray(
                        metaItem.range, PaxMetaRangeItem.class);
                // Looks for the choice whose value equals the stored value and shows its title,
                // stopping at the first match with a non-empty title. With no stored value or no
                // match, the box ends up empty, provided the list has at least one choice.
                for (PaxMetaRangeItem rangeItem : rangeItems) {
                    if (TextUtils.isEmpty(valueMap.get(metaItem.storage_field))) {
                        viewHolder.fieldsTextEt.setText("");
                    } else if (TextUtils.equals(rangeItem.value, valueMap.get(metaItem.storage_field))) {
                        fieldValue = rangeItem.title;
                        if (!TextUtils.isEmpty(fieldValue)) {
                            viewHolder.fieldsTextEt.setText(fieldValue);
                            break;
                        } else {
                            viewHolder.fieldsTextEt.setText("");
                        }
                    } else {
                        viewHolder.fieldsTextEt.setText("");
                    }
                }
                // Dialog labels keep the order of the range list, so index which in the dialog
                // callback points to titles[which].
                final String[] titles = new String[rangeItems.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = rangeItems.get(i).title;
                }
                final String finalStorageField = metaItem.storage_field;
                viewHolder.fieldsTextEt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden and focus moves onto the selector icon, so no
                        // text box keeps focus while the dialog is open.
                        hideSoftKeyboard();
                        viewHolder.showSelectorIv.requestFocus();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("选择" + metaItem.label);
                        builder.setItems(titles, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String title = titles[which];
                                viewHolder.fieldsTextEt.setText(title);
                                // The picked title is mapped back to its range value. If titles
                                // repeat, each matching item is written in turn and the last one
                                // stays stored.
                                for (PaxMetaRangeItem rangeItem : rangeItems) {
                                    if (TextUtils.equals(rangeItem.title, title)) {
                                        String value = rangeItem.value;
                                        editPassenger.changeFieldValue(metaItem.storage_field, value);
                                        // Only the certificate_type field reports to the listener,
                                        // passing true when the chosen value is ID.
                                        if (TextUtils.equals(finalStorageField, "certificate_type")) {
                                            mOnItemClickListener.selectIdCard(
                                                    TextUtils.equals(rangeItem.value, "ID"));
                                        }
                                    }
                                }
                            }
                        });
                        builder.show();
                    }
                });
            } else {
                // Ticket entries are keyed by ticket id. The row shows the cn_name of the
                // passenger's current ticket_id, or nothing if that id is absent from the map.
                final Map<String, TicketType> ticket_types = (Map<String, TicketType>)
                        dataList.get(position);
                viewHolder.textFieldsTextInputLayout.setHint("票种");
                TicketType currentTicketType = ticket_types.get(editPassenger.ticket_id);
                viewHolder.fieldsTextEt.setText(currentTicketType != null ? currentTicketType.cn_name : "");
                final String[] titles = new String[ticket_types.size()];
                int index = 0;
                // Titles follow the map's key iteration order, which also fixes their order in the
                // dialog.
                for (String ticket_id : ticket_types.keySet()) {
                    titles[index] = ticket_types.get(ticket_id).cn_name;
                    index += 1;
                }
                viewHolder.fieldsTextEt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideSoftKeyboard();
                        viewHolder.showSelectorIv.requestFocus();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("选择票种");
                        builder.setItems(titles, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String title = titles[which];
                                viewHolder.fieldsTextEt.setText(title);
                                // The chosen cn_name is mapped back to its TicketType; its
                                // ticket_id is stored under ticket_id and the listener is notified
                                // once per matching entry.
                                for (String ticket_id : ticket_types.keySet()) {
                                    TicketType ticketType = ticket_types.get(ticket_id);
                                    if (TextUtils.equals(ticketType.cn_name, title)) {
                                        editPassenger.changeFieldValue("ticket_id", ticketType.ticket_id);
                                        mOnItemClickListener.selectTicketType();
                                    }
                                }
                            }
                        });
                        builder.show();
                    }
                });
            }
        }
    }

    // Ticket "3" when the passenger turns 12 only after the departure date, otherwise ticket "2"
    private void changeTicketType(String birthDate) {
        // Adds twelve years to the birth year. Month and day lose any leading zero, so 2010-05-01
        // becomes 2022-5-1, which the pattern still parses.
        int year = Integer.parseInt(birthDate.split("-")[0])+12;
        int month = Integer.parseInt(birthDate.split("-")[1]);
        int day = Integer.parseInt(birthDate.split("-")[2]);
        String date = year + "-" + month + "-" + day;
        boolean correctPassangerType = false;
        try {
            Date innerDate = dateFormat.parse(date);
            // A departure strictly earlier than the twelfth birthday gives a negative difference.
            // With a birth date of 2010-05-01, a departure on 2022-04-01 yields ticket 3, while a
            // departure on or after 2022-05-01 yields ticket 2.
            if((saleInfo.depDate-innerDate.getTime())<0){
                correctPassangerType = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves the flag false, so ticket 2 is stored in that case too; the
        // listener is told either way.
        if(correctPassangerType){
            editPassenger.changeFieldValue("ticket_id","3");
            mOnItemClickListener.selectTicketType();
        }else {
            editPassenger.changeFieldValue("ticket_id","2");
            mOnItemClickListener.selectTicketType();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Swaps the edited passenger without refreshing rows; the caller has to notify the adapter
     * before rows show the new passenger's values.
     */
    public void setPassenger(CustomerPassenger passenger) {
        this.editPassenger = passenger;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holder for free-text fields, whether full or half width. Its listeners write every change
     * into the passenger at the holder's current adapter position and manage the keyboard, hint
     * and delete icon.
     */
    public static class TextViewHolder extends ViewHolder {

        @BindView(R.id.fields_text_et)
        EditText fieldsTextEt;
        @BindView(R.id.text_fields_text_input_layout)
        TextInputLayout textFieldsTextInputLayout;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;

        TextViewHolder(View view, final PassengerFieldsRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            // Returning true for the enter key and for IME actions, which arrive with a null
            // event, consumes them, so pressing either does nothing further in this box.
            fieldsTextEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            fieldsTextEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // NO_POSITION means the holder is no longer tied to a list entry, so there is
                    // no field to write to.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Every text change is stored immediately, including changes caused by setText
                    // during bind. The delete icon shows only while the box holds text.
                    PaxMetaItem item = (PaxMetaItem) adapter.dataList.get(getAdapterPosition());
                    adapter.editPassenger.changeFieldValue(item.storage_field, s.toString());
                    if (TextUtils.isEmpty(s.toString())) {
                        deleteIv.setVisibility(View.GONE);
                    } else {
                        deleteIv.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            fieldsTextEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PaxMetaItem item = (PaxMetaItem) adapter.dataList.get(getAdapterPosition());
                    // Gaining focus raises the keyboard. The field's own hint appears only while
                    // the box is focused and the hint is non-empty, and it is cleared otherwise.
                    if (hasFocus) {
                        adapter.showSoftKeyboard();
                    }
                    if (!TextUtils.isEmpty(item.hint) && hasFocus) {
                        fieldsTextEt.setHint(item.hint);
                    } else {
                        fieldsTextEt.setHint("");
                    }
                }
            });

            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PaxMetaItem item = (PaxMetaItem) adapter.dataList.get(getAdapterPosition());
                    // Clearing stores an empty value and empties the box, then returns focus to it
                    // so the user can retype at once.
                    adapter.editPassenger.changeFieldValue(item.storage_field, "");
                    fieldsTextEt.setText("");
                    fieldsTextEt.requestFocus();
                }
            });
        }
    }

    /**
     * Uses the window token of whichever view has focus; with no focused view, the call does
     * nothing.
     */
    private void hideSoftKeyboard() {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Does nothing without a focused view. toggleSoftInput shows the keyboard with SHOW_FORCED
     * when it is hidden; when the keyboard is already shown, the HIDE_IMPLICIT_ONLY flag governs
     * whether it hides.
     */
    private void showSoftKeyboard() {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInputFromInputMethod(view.getWindowToken(), 0);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    /**
     * A two-option gender row that writes the choice to editPassenger.gender directly rather than
     * through changeFieldValue.
     */
    public static class GenderViewHolder extends ViewHolder {

        @BindView(R.id.gender_man_ll)
        LinearLayout genderManLl;
        @BindView(R.id.gender_woman_ll)
        LinearLayout genderWomanLl;

        GenderViewHolder(View itemView, final PassengerFieldsRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Making the row focusable lets each click pull focus away from any open text box
            // before the keyboard is hidden.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            genderManLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.requestFocus();
                    adapter.hideSoftKeyboard();
                    genderManLl.setSelected(true);
                    genderWomanLl.setSelected(false);
                    // These codes match the ones bind reads back: 1 for genderManLl and 0 for
                    // genderWomanLl.
                    adapter.editPassenger.gender = "1";
                }
            });
            genderWomanLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.requestFocus();
                    adapter.hideSoftKeyboard();
                    genderManLl.setSelected(false);
                    genderWomanLl.setSelected(true);
                    adapter.editPassenger.gender = "0";
                }
            });
        }
    }

    /**
     * The value for this row is chosen through the listener's selectNationality; this adapter only
     * displays editPassenger.nationality.
     */
    public static class NationalityViewHolder extends ViewHolder {

        @BindView(R.id.fields_text_et)
        EditText fieldsTextEt;
        @BindView(R.id.text_fields_text_input_layout)
        TextInputLayout textFieldsTextInputLayout;
        @BindView(R.id.show_selector_iv)
        ImageView showSelectorIv;

        NationalityViewHolder(View itemView, final PassengerFieldsRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            showSelectorIv.setVisibility(View.VISIBLE);
            fieldsTextEt.setBackgroundColor(
                    ContextCompat.getColor(adapter.activity, R.color.transparent));
            // A non-focusable box never raises the keyboard but still delivers clicks. Together
            // with the transparent background and the 4 dp label margin, this makes the row act as
            // a selector.
            fieldsTextEt.setFocusable(false);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    textFieldsTextInputLayout.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dp2px(adapter.activity, 4f), 0, 0, 0);
            textFieldsTextInputLayout.setLayoutParams(layoutParams);
            // The listener must already be set when this is tapped. Focus moves to the row and the
            // keyboard is hidden after the callback.
            fieldsTextEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.mOnItemClickListener.selectNationality();
                    itemView.requestFocus();
                    adapter.hideSoftKeyboard();
                }
            });
        }
    }

    /**
     * Date row: timePickerBuilder is created once per holder with the selection callback, while
     * datePicker is rebuilt on each bind with the row's date and title.
     */
    public static class DateViewHolder extends ViewHolder {

        @BindView(R.id.fields_text_et)
        EditText fieldsTextEt;
        @BindView(R.id.text_fields_text_input_layout)
        TextInputLayout textFieldsTextInputLayout;
        @BindView(R.id.show_selector_iv)
        ImageView showSelectorIv;
        TimePickerBuilder timePickerBuilder;
        TimePickerView datePicker;

        DateViewHolder(View view, final PassengerFieldsRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            showSelectorIv.setVisibility(View.VISIBLE);
            fieldsTextEt.setBackgroundColor(
                    ContextCompat.getColor(adapter.activity, R.color.transparent));
            fieldsTextEt.setFocusable(false);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    textFieldsTextInputLayout.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dp2px(adapter.activity, 4f), 0, 0, 0);
            textFieldsTextInputLayout.setLayoutParams(layoutParams);

            // The callback looks up the entry at selection time, so it writes to the field the
            // holder shows when the date is picked, not when the builder was created.
            timePickerBuilder = new TimePickerBuilder(adapter.activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PaxMetaItem item = (PaxMetaItem) adapter.dataList.get(getAdapterPosition());
                    String dateStr = adapter.dateFormat.format(date);
                    fieldsTextEt.setText(dateStr);
                    adapter.editPassenger.changeFieldValue(item.storage_field, dateStr);
                    // Only a picked birth date reruns the ticket rule, and only when the sale
                    // offers both ticket ids 2 and 3.
                    if(item.storage_field.equals("birth_date")&&
                            adapter.saleInfo.ticket_types.containsKey("2")&&
                            adapter.saleInfo.ticket_types.containsKey("3")){
                        adapter.changeTicketType(dateStr);
                    }
                }
            });
            // The flags enable year, month and day and turn off the three time columns.
            timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
            timePickerBuilder.isDialog(true);
            fieldsTextEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Focus moves to the icon and the keyboard is hidden before the picker
                    // appears; datePicker is null until the first bind.
                    showSelectorIv.requestFocus();
                    adapter.hideSoftKeyboard();
                    datePicker.show();
                }
            });

        }
    }

    /**
     * This holder only restyles its views. The click listener and dialog choices depend on the
     * entry, so they are attached in onBindViewHolder on every bind.
     */
    public static class EnumViewHolder extends ViewHolder {

        @BindView(R.id.fields_text_et)
        EditText fieldsTextEt;
        @BindView(R.id.text_fields_text_input_layout)
        TextInputLayout textFieldsTextInputLayout;
        @BindView(R.id.show_selector_iv)
        ImageView showSelectorIv;

        EnumViewHolder(View view, PassengerFieldsRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            showSelectorIv.setVisibility(View.VISIBLE);
            fieldsTextEt.setBackgroundColor(
                    ContextCompat.getColor(adapter.activity, R.color.transparent));
            fieldsTextEt.setFocusable(false);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    textFieldsTextInputLayout.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dp2px(adapter.activity, 4f), 0, 0, 0);
            textFieldsTextInputLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Ordinals serve as view type ids, so getItemViewType, the span lookup and onCreateViewHolder
     * all compare against the same constants.
     */
    enum ITEM_TYPE {
        TEXT_ITEM_HALF_LINE,
        TEXT_ITEM,
        GENDER_ITEM,
        NATIONALITY_ITEM,
        DATE_ITEM,
        ENUM_ITEM
    }

    /**
     * Callbacks for choices that reach beyond one row: a ticket type changed by dialog or by the
     * birth-date rule, a chosen certificate type (true when it is ID), and a tap on the
     * nationality row.
     */
    public interface OnItemClickListener {
        void selectTicketType();

        void selectIdCard(boolean check);

        void selectNationality();
    }
}
