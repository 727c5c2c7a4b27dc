/*
 * Holds an order's customer (a name and a postal address) filled through plain setters, and
 * renders it as an indented text block for printing within an order.
 */
package order;

public class Customer {
    private String firstName;
    private String lastName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Builds one header line and seven tab-indented field lines, each ending in a newline, so
     * that the line items printed after it start on a line of their own.
     */
    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("Customer Info:\n");
        sb.append("\tFirst Name: " + firstName + "\n");
        sb.append("\tLast Name: " + lastName + "\n");
        sb.append("\tAddress 1: " + address1 + "\n");
        sb.append("\tAddress 2: " + address2 + "\n");
        sb.append("\tCity: " + city + "\n");
        sb.append("\tState: " + state + "\n");
        sb.append("\tZip: " + zip + "\n");

        return sb.toString();
    }

}
