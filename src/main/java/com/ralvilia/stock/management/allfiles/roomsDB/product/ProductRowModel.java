/*
 * Serves as both the stored row for productList and the observable model the screens bind to.
 * Every setter calls notifyChange, so bound views refresh whichever field changed. The stored
 * fields are table columns. The @Ignore fields live only in memory and feed the derived getters
 * for stock in hand, stock value and their formatted text. The Parcelable code writes and reads
 * seven fields in one fixed order, so both sides must change together. The selection flag is not
 * carried.
 */
package com.ralvilia.stock.management.allfiles.roomsDB.product;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.ralvilia.stock.management.allfiles.utils.AppConstants;

/**
 * A product row. id is the internal key that stock entries point to; productId is the code or
 * barcode the user types or scans. In and out quantities are not stored: the screens fill them
 * from the stock entries.
 */
@Entity(tableName = "productList")
public class ProductRowModel extends BaseObservable implements Parcelable {

    /**
     * Text primary key. Each product needs a distinct id before insert, or the insert aborts.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    /**
     * Defaults to "" so a new product binds empty text rather than null unless a setter passes
     * null.
     */
    private String name = "";
    private String productId = "";
    private String desc = "";
    private double buyRate;

    /**
     * Not columns: they start at 0 and hold what a screen adds up from stock entries.
     */
    @Ignore
    private double inQuantity, outQuantity;
    /**
     * List-selection state only; it is neither stored nor written to the Parcel.
     */
    @Ignore
    private boolean selected;

    /**
     * Rows read from the database are built through this constructor and the setters.
     */
    public ProductRowModel() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
        notifyChange();
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        notifyChange();
    }

    @Bindable
    public double getBuyRate() {
        return buyRate;
    }

    public void setBuyRate(double buyRate) {
        this.buyRate = buyRate;
        notifyChange();
    }

    @Bindable
    public double getInQuantity() {
        return inQuantity;
    }

    public void setInQuantity(double inQuantity) {
        this.inQuantity = inQuantity;
        notifyChange();
    }

    @Bindable
    public double getOutQuantity() {
        return outQuantity;
    }

    public void setOutQuantity(double outQuantity) {
        this.outQuantity = outQuantity;
        notifyChange();
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    /*--------------------------------------------------------------------------------------
    --------------------Custom common method with database display------------------------
    -------------------------------------------------------------------------------------*/
    public String getNameLabel() {
        return getName();
    }

    public double getInHandQuantity() {
        // Example: in 10 and out 4 gives 6. If out exceeds in, the result is negative.
        return getInQuantity() - getOutQuantity();
    }

    /**
     * Value of the stock in hand at the buy rate.
     */
    public double getStockPrice() {
        // Example: 6 in hand at a buy rate of 2.5 gives 15.
        return getInHandQuantity() * getBuyRate();
    }

    public String getInQuantityFormatted() {
        return AppConstants.getFormattedPrice(getInQuantity());
    }

    public String getOutQuantityFormatted() {
        return AppConstants.getFormattedPrice(getOutQuantity());
    }

    public String getInHandQuantityFormatted() {
        return AppConstants.getFormattedPrice(getInHandQuantity());
    }

    public String getBuyRateFormatted() {
        return AppConstants.getFormattedPrice(getBuyRate());
    }

    public String getStockPriceFormatted() {
        return AppConstants.getFormattedPrice(getStockPrice());
    }

    /*--------------------------------------------------------------------------------------
    --------------------Parcelable implement------------------------
    -------------------------------------------------------------------------------------*/

    protected ProductRowModel(Parcel in) {
        // Same order as writeToParcel. The quantities travel too, so a product handed to another
        // screen keeps its stock in hand.
        id = in.readString();
        name = in.readString();
        productId = in.readString();
        desc = in.readString();
        buyRate = in.readDouble();
        inQuantity = in.readDouble();
        outQuantity = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor field for field, or values shift
        // into the wrong fields.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(productId);
        dest.writeString(desc);
        dest.writeDouble(buyRate);
        dest.writeDouble(inQuantity);
        dest.writeDouble(outQuantity);
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this exact static field name to rebuild the object from a Parcel.
     */
    public static final Creator<ProductRowModel> CREATOR = new Creator<ProductRowModel>() {
        @Override
        public ProductRowModel createFromParcel(Parcel in) {
            return new ProductRowModel(in);
        }

        @Override
        public ProductRowModel[] newArray(int size) {
            return new ProductRowModel[size];
        }
    };
}
