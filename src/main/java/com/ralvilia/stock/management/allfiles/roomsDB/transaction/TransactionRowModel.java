/*
 * Holds one stock movement, both as a Room row in transactionList and as an observable
 * data-binding model. Every setter calls notifyChange, so a bound view refreshes all its fields on
 * any change. The product itself is not stored in the table; the caller attaches it with
 * setProductRowModel for display. It is then carried through the Parcel along with the stored
 * fields, so a full entry can be passed between screens.
 */
package com.ralvilia.stock.management.allfiles.roomsDB.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.ralvilia.stock.management.allfiles.MyApp;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.Constants;

/**
 * A stock entry. productId holds the product's internal id (ProductRowModel.getId), not its code.
 * A new entry is an IN with an empty description.
 */
@Entity(tableName = "transactionList")
public class TransactionRowModel extends BaseObservable implements Parcelable {

    /**
     * Primary key, empty by default. An entry inserted without a distinct id clashes with any
     * other entry still holding the default, and the DAO's INSERT OR ABORT then throws.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    /**
     * Epoch milliseconds; 0 until set.
     */
    private long dateInMillis;
    private String productId = "";
    private int type = Constants.TRANSACTION_TYPE_IN;
    private double quantity;
    private String desc = "";

    @Ignore
    private ProductRowModel productRowModel;

    public TransactionRowModel() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
        // notifyChange is used rather than a per-property notify, so every bound property is
        // refreshed.
        notifyChange();
    }

    @Bindable
    public long getDateInMillis() {
        return dateInMillis;
    }

    public void setDateInMillis(long dateInMillis) {
        this.dateInMillis = dateInMillis;
        notifyChange();
    }

    @Bindable
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
        notifyChange();
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyChange();
    }

    @Bindable
    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
        notifyChange();
    }

    @Bindable
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    /*--------------------------------------------------------------------------------------
    --------------------Custom common method with database display------------------------
    -------------------------------------------------------------------------------------*/
    public String getDateInMillisFormatted() {
        // Uses the date format stored in the app preferences.
        return AppConstants.getFormattedDate(getDateInMillis(), AppPref.getDateFormat(MyApp.getInstance()));
    }

    /**
     * Grouped display text from AppConstants.getFormattedPrice; it is not meant to be parsed back
     * into a number.
     */
    public String getQuantityFormatted() {
        return AppConstants.getFormattedPrice(getQuantity());
    }

    /**
     * Stock in hand of the attached product; empty when no product is attached.
     */
    public String getCurrentStockFormatted() {
        return getProductRowModel() == null ? "" : getProductRowModel().getInHandQuantityFormatted();
    }

    /*--------------------------------------------------------------------------------------
    --------------------Parcelable implement------------------------
    -------------------------------------------------------------------------------------*/

    protected TransactionRowModel(Parcel in) {
        // Same order as writeToParcel. The attached product travels with the entry.
        id = in.readString();
        dateInMillis = in.readLong();
        productId = in.readString();
        type = in.readInt();
        quantity = in.readDouble();
        desc = in.readString();
        // Read with ProductRowModel's class loader; a null product written by writeParcelable
        // comes back as null.
        productRowModel = in.readParcelable(ProductRowModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read back by position, so this order must match the Parcel constructor.
        dest.writeString(id);
        dest.writeLong(dateInMillis);
        dest.writeString(productId);
        dest.writeInt(type);
        dest.writeDouble(quantity);
        dest.writeString(desc);
        dest.writeParcelable(productRowModel, flags);
    }

    @Override
    public int describeContents() {
        // 0 because the parcelled content holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild entries from a Parcel.
     */
    public static final Creator<TransactionRowModel> CREATOR = new Creator<TransactionRowModel>() {
        @Override
        public TransactionRowModel createFromParcel(Parcel in) {
            return new TransactionRowModel(in);
        }

        @Override
        public TransactionRowModel[] newArray(int size) {
            return new TransactionRowModel[size];
        }
    };
}
