/*
 * Holds transaction filter settings (type, optional date range, optional product, and the grouping
 * used for statistics) as an observable, parcelable object. It turns them into an in-memory check
 * of one transaction and into SQLite query text. getQueryFilter joins getQueryPre,
 * getQueryWhereClause and getQueryEnd, which must agree on the grouping picked by
 * statisticsByType. getQueryFilterTransaction reuses the same where fragment for a quantity sum.
 * The match and query methods read productRowModel's id with no null check, so a product with a
 * non-null id must be set first; an empty id means all products.
 */
package com.ralvilia.stock.management.allfiles.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ralvilia.stock.management.allfiles.MyApp;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.Constants;

public class TransFilterModel extends BaseObservable implements Parcelable {

    /**
     * SORT_TYPE_ALL means no date limit; any other value turns on the from/to range in isContains
     * and in the SQL fragments.
     */
    private int sortType = Constants.SORT_TYPE_ALL;
    private int filterType = Constants.TRANSACTION_TYPE_All;
    /**
     * Compared ignoring case; any value other than Type or Category falls through to grouping by
     * modeList in getQueryPre and getQueryEnd.
     */
    private String statisticsByType = "Type";//Type, Category, Mode

    /**
     * isMainFilter keeps the date range out of the where fragments; with Type statistics the range
     * goes into the JOIN condition instead. isDateFilter is only stored and parceled here.
     */
    private boolean isDateFilter, isMainFilter;
    /**
     * Read only by isQueryFilter, where it drops the product condition so that isFilter can ignore
     * a chosen product.
     */
    private boolean isNoProductFilter = false;
    private ProductRowModel productRowModel;
    /**
     * Epoch milliseconds; the SQL divides them by 1000 for SQLite's unixepoch modifier, and both
     * bounds are inclusive.
     */
    private long fromDateInMillis, toDateInMillis;

    @Bindable
    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        notifyChange();
    }

    @Bindable
    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        notifyChange();
    }

    @Bindable
    public boolean isDateFilter() {
        return isDateFilter;
    }

    public void setDateFilter(boolean dateFilter) {
        isDateFilter = dateFilter;
        notifyChange();
    }

    @Bindable
    public long getFromDateInMillis() {
        return fromDateInMillis;
    }

    public void setFromDateInMillis(long fromDateInMillis) {
        this.fromDateInMillis = fromDateInMillis;
        notifyChange();
    }

    @Bindable
    public long getToDateInMillis() {
        return toDateInMillis;
    }

    public void setToDateInMillis(long toDateInMillis) {
        this.toDateInMillis = toDateInMillis;
        notifyChange();
    }

    @Bindable
    public String getStatisticsByType() {
        return statisticsByType;
    }

    public void setStatisticsByType(String statisticsByType) {
        this.statisticsByType = statisticsByType;
        notifyChange();
    }

    @Bindable
    public boolean isMainFilter() {
        return isMainFilter;
    }

    public void setMainFilter(boolean mainFilter) {
        isMainFilter = mainFilter;
        notifyChange();
    }

    @Bindable
    public ProductRowModel getProductRowModel() {
        return productRowModel;
    }

    public void setProductRowModel(ProductRowModel productRowModel) {
        this.productRowModel = productRowModel;
        notifyChange();
    }

    @Bindable
    public boolean isNoProductFilter() {
        return isNoProductFilter;
    }

    public void setNoProductFilter(boolean noProductFilter) {
        isNoProductFilter = noProductFilter;
        notifyChange();
    }

    /*--------------------------------------------------------------------------------------
    --------------------Custom common method with database display------------------------
    -------------------------------------------------------------------------------------*/
    public String getFromDateFormatted() {
        // Uses the date format saved in app preferences, read again on each call.
        return AppConstants.getFormattedDate(getFromDateInMillis(), AppPref.getDateFormat(MyApp.getInstance()));
    }

    public String getToDateFormatted() {
        return AppConstants.getFormattedDate(getToDateInMillis(), AppPref.getDateFormat(MyApp.getInstance()));
    }

    /**
     * Leaves every default in place, including a null productRowModel.
     */
    public TransFilterModel() {
    }

    /**
     * Checks one transaction in memory, like the SQL fragment but on raw milliseconds: with
     * from=1000 and to=2000, a transaction at 2000 passes and one at 2001 fails, while the SQL
     * compares whole local days. isMainFilter and isNoProductFilter are not consulted here.
     */
    public boolean isContains(TransactionRowModel transactionModel) {

        boolean isDate = true;

        if (getSortType() != Constants.SORT_TYPE_ALL) {
            isDate = (transactionModel.getDateInMillis() >= getFromDateInMillis()) && (transactionModel.getDateInMillis() <= getToDateInMillis());
        }

        boolean isType = true;
        if (getFilterType() != Constants.TRANSACTION_TYPE_All) {
            // Any filter value other than IN is treated as OUT here.
            isType = (getFilterType() == Constants.TRANSACTION_TYPE_IN ? transactionModel.getType() == Constants.TRANSACTION_TYPE_IN
                    : transactionModel.getType() == Constants.TRANSACTION_TYPE_OUT);

        }

        // product is only checked once date and type match
        return isDate && isType && ((getProductRowModel().getId().length() <= 0) || (getProductRowModel().getId().equalsIgnoreCase(transactionModel.getProductId())));
    }

    /*--------------------------------------------------------------------------------------
    --------------------Custom method with database display------------------------
    -------------------------------------------------------------------------------------*/
    public String getQueryFilter() {

        // The pieces are joined by plain concatenation, and each where clause starts with ' and ',
        // so the prefix must end in a condition. For Type with isMainFilter the prefix ends in the
        // JOIN's ON clause, so the type and product conditions extend that ON clause instead of a
        // WHERE.
        String query = getQueryPre() +
                getQueryWhereClause() +
                getQueryEnd();

        Log.i("DB", "getQueryFilter: " + query);

        return query;
    }

    /*--------------------------------------------------------------------------------------
    --------------------Custom method with database display------------------------
    -------------------------------------------------------------------------------------*/
    public String getQueryFilterTransaction(int type) {

        // Sums quantity for one type, giving 0.0 when no row matches. With no filters and type 1
        // the text is SELECT ifnull( sum(quantity) ,0.0) from transactionList t where type =1. If
        // filterType is set to a different type, its added condition contradicts this one and the
        // sum is 0.0.
        String query = "SELECT ifnull( sum(quantity) ," +
                "0.0) from transactionList t where type =" + type +
                getQueryWhereClause();

        Log.i("DB", "getQueryFilterTransaction: " + query);

        return query;
    }

    /**
     * Returns an empty string when no filter applies, otherwise one or more clauses that each
     * start with ' and '. Dates are compared as local calendar days through
     * date(ms/1000,'unixepoch','localtime'), so the whole from day and the whole to day are
     * included.
     */
    public String getQueryWhereClause() {

        String str = "";

        if (getFilterType() != Constants.TRANSACTION_TYPE_All) {
            str = " and t.type in ( " + getFilterType() + " )";
        }

        if (getSortType() != Constants.SORT_TYPE_ALL) {

            // With isMainFilter the range is left out here; only getQueryPre's Type branch then
            // applies it, inside the JOIN.
            if (!isMainFilter()) {
                str = str + (" and date(dateInMillis/1000,'unixepoch','localtime')>= date(" + getFromDateInMillis()
                        + "/1000,'unixepoch','localtime') and date(dateInMillis/1000,'unixepoch','localtime')<= date(" +
                        getToDateInMillis() + "/1000,'unixepoch','localtime')"
                );

            }
        }


        // An empty id means no product limit; otherwise the id is placed between single quotes as
        // a literal.
        if (getProductRowModel().getId().length() > 0) {
            str = str + " and t.productId in ( '" + getProductRowModel().getId() + "' )";
        }


        return str;
    }

    /**
     * Builds the same fragment as getQueryWhereClause, except that isNoProductFilter can drop the
     * product clause; isFilter uses it to tell whether any filter is active.
     */
    public String isQueryFilter() {

        String str = "";

        if (getFilterType() != Constants.TRANSACTION_TYPE_All) {
            str = " and t.type in ( " + getFilterType() + " )";
        }

        if (getSortType() != Constants.SORT_TYPE_ALL) {

            if (!isMainFilter()) {
                str = str + (" and date(dateInMillis/1000,'unixepoch','localtime')>= date(" + getFromDateInMillis()
                        + "/1000,'unixepoch','localtime') and date(dateInMillis/1000,'unixepoch','localtime')<= date(" +
                        getToDateInMillis() + "/1000,'unixepoch','localtime')"
                );
            }
        }


        if (!isNoProductFilter() && getProductRowModel().getId().length() > 0) {
            str = str + " and t.productId in ( '" + getProductRowModel().getId() + "' )";
        }


        return str;
    }

    /**
     * Example: all types, SORT_TYPE_ALL and an empty product id give an empty fragment, so false.
     * A date range with isMainFilter set and nothing else also gives false, since the range is
     * then not added.
     */
    public boolean isFilter() {

        return isQueryFilter().length() > 0;

    }

    /**
     * Chooses the select, FROM and JOIN text by statisticsByType. The Type branches start from
     * typeList with LEFT JOINs, so each type row appears even without transactions and totals 0.00
     * through ifnull. The Category and mode branches start from transactionList, so only groups
     * that have transactions appear.
     */
    private String getQueryPre() {
        if (getStatisticsByType().equalsIgnoreCase("Type")) {

            if (!isMainFilter()) {
                // The label comes from mt.id, so a typeList row without a matching transaction
                // keeps its own label.
                return "select mt.id, case when (mt.id = 1) THEN 'IN' ELSE 'OUT' END cat_name," +
                        "ifnull(sum(t.amount),0.00) total from typeList mt LEFT JOIN transactionList t " +
                        " on t.type = mt.id left join categoryList on categoryList.id = t.categoryId where 1 = 1";
            }


            // Main-filter form: the date range sits in the ON clause, so types with no
            // transactions in range still show with a zero total. There is no WHERE, so later '
            // and ' fragments extend the ON clause.
            return "select mt.id, case when (mt.id = 1) THEN 'IN' ELSE 'OUT' END cat_name," +
                    "ifnull(sum(t.amount),0.00) total from typeList mt LEFT JOIN transactionList t" +
                    " on t.type = mt.id and date(dateInMillis/1000,'unixepoch','localtime')>= date(" + getFromDateInMillis()
                    + "/1000,'unixepoch','localtime') and date(dateInMillis/1000,'unixepoch','localtime')<= date(" +
                    getToDateInMillis() + "/1000,'unixepoch','localtime')"
                    ;
        }

        if (getStatisticsByType().equalsIgnoreCase("Category")) {

                // Groups on the transaction's categoryId; categoryList only supplies the name,
                // which is null when no category row matches.
                return "select categoryId type, categoryList.name cat_name, ifnull(sum(t.amount),0) total from transactionList t left join categoryList on categoryList.id = t.categoryId where 1 = 1";

        }

            // Reached for any statisticsByType other than Type or Category.
            return "select modeList.id type, modeList.name cat_name, ifnull(sum(t.amount),0) total from transactionList t left join modeList on modeList.id = t.modeId where 1=1";

        }

        /**
         * Must match the prefix that getQueryPre picks for the same statisticsByType, since mt.id
         * and modeList.id exist only in their own prefix's tables.
         */
        private String getQueryEnd() {

            if (getStatisticsByType().equalsIgnoreCase("Type")) {
                return " group by mt.id";
            }
            if (getStatisticsByType().equalsIgnoreCase("Category")) {
                return " group by categoryId";
            }

            return " group by modeList.id";
        }

    /*--------------------------------------------------------------------------------------
    --------------------Parcelable implement------------------------
    -------------------------------------------------------------------------------------*/

    protected TransFilterModel(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them; changing one order
        // without the other shifts every later value.
        sortType = in.readInt();
        filterType = in.readInt();
        isDateFilter = in.readByte() != 0;
        fromDateInMillis = in.readLong();
        toDateInMillis = in.readLong();
        statisticsByType = in.readString();
        isMainFilter = in.readByte() != 0;
        // Uses ProductRowModel's class loader to rebuild the nested parcelable; a null written by
        // writeToParcel comes back as null.
        productRowModel = in.readParcelable(ProductRowModel.class.getClassLoader());
        isNoProductFilter = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sortType);
        dest.writeInt(filterType);
        dest.writeByte((byte) (isDateFilter ? 1 : 0));
        dest.writeLong(fromDateInMillis);
        dest.writeLong(toDateInMillis);
        dest.writeString(statisticsByType);
        dest.writeByte((byte) (isMainFilter ? 1 : 0));
        dest.writeParcelable(productRowModel, flags);
        dest.writeByte((byte) (isNoProductFilter ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: Android calls it to rebuild a filter from the values written above
     * and to create arrays of the given size.
     */
    public static final Creator<TransFilterModel> CREATOR = new Creator<TransFilterModel>() {
        @Override
        public TransFilterModel createFromParcel(Parcel in) {
            return new TransFilterModel(in);
        }

        @Override
        public TransFilterModel[] newArray(int size) {
            return new TransFilterModel[size];
        }
    };
}
