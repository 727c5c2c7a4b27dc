/*
 * Holds one order line (a SKU, a description, a quantity and a price) filled through plain
 * setters, and renders them as an indented text block for printing within an order.
 */
package order;

public class LineItem {
    private int sku;
    private String description;
    private int quantity;
    private double price;

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSku() {
        return sku;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }


    /**
     * Builds one header line and four tab-indented field lines, each ending in a newline so that
     * items printed one after another stack cleanly; a price of 9.5 prints as "Price: 9.5".
     */
    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("Line Item Info:\n");
        sb.append("\tSKU: " + sku + "\n");
        sb.append("\tDescription: " + description + "\n");
        sb.append("\tQuantity: " + quantity + "\n");
        sb.append("\tPrice: " + price + "\n");

        return sb.toString();
    }

}
