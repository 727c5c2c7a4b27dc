/*
 * Collects an order's date, PO number, customer and a list of line items, filled in piecemeal
 * through setters and addLineItem. toString then prints it all as one text block, with the
 * customer text first and the item sections after it in the order they were added.
 */
package order;

import java.util.ArrayList;
import java.util.Iterator;

public class Order {

    private String date;
    private int poNumber;
    private ArrayList<LineItem> lineItems;
    private Customer theCustomer;

    private void initFields(){
        // The list is created in the constructor, before any addLineItem call can reach it.
        lineItems = new ArrayList<LineItem>();
    }


    public String getDate() {
        return date;
    }

    public int getPoNumber() {
        return poNumber;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPoNumber(int poNumber) {
        this.poNumber = poNumber;
    }

    public void addLineItem(LineItem item){
        // Items keep the order they were added in, and the same item added twice appears twice.
        this.lineItems.add(item);
    }

    public Customer getTheCustomer() {
        return theCustomer;
    }

    public void setTheCustomer(Customer theCustomer) {
        this.theCustomer = theCustomer;
    }

    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("Order date:" + date + "\n");
        sb.append("PO Number: " + poNumber + "\n");
        // A customer must have been set first, because this call is unconditional and a null
        // customer throws NullPointerException.
        sb.append(theCustomer.toString());
        Iterator<LineItem> iter = lineItems.iterator();
        while(iter.hasNext()){
            LineItem item = iter.next();
            sb.append(item.toString());
        }

        return sb.toString();
    }

    public Order(){
        initFields();
    }
}
