/*
 * Plain data holder for one gallery dashboard. It has a public no-argument constructor and a
 * getter and setter for every field, which is the shape a reflection-based mapper needs to build
 * the object and fill it.
 */
package models;

/**
 * One gallery item, read from a child of the "Gallery" node.
 */
public class Dashboard {
    /**
     * Category and id are boxed Long, so a missing value stays null instead of becoming 0; callers
     * that unbox them must handle null.
     */
    private Long Dashboard_category;
    private Long Dashboard_id;
    private String Dashboard_name;
    private String Dashboard_type;
    private String Dashboard_price;
    private String Purchase_id;
    private String Thumbnail;

    /**
     * Needed by a mapper that creates the object first and then sets each field.
     */
    public Dashboard() {
    }

    public Long getDashboard_category() {
        return Dashboard_category;
    }

    public void setDashboard_category(Long dashboard_category) {
        Dashboard_category = dashboard_category;
    }

    public Long getDashboard_id() {
        return Dashboard_id;
    }

    public void setDashboard_id(Long dashboard_id) {
        Dashboard_id = dashboard_id;
    }

    public String getDashboard_name() {
        return Dashboard_name;
    }

    public void setDashboard_name(String dashboard_name) {
        Dashboard_name = dashboard_name;
    }

    public String getDashboard_type() {
        return Dashboard_type;
    }

    public void setDashboard_type(String dashboard_type) {
        Dashboard_type = dashboard_type;
    }

    public String getDashboard_price() {
        return Dashboard_price;
    }

    public void setDashboard_price(String dashboard_price) {
        Dashboard_price = dashboard_price;
    }

    public String getPurchase_id() {
        return Purchase_id;
    }

    public void setPurchase_id(String purchase_id) {
        Purchase_id = purchase_id;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }
}
