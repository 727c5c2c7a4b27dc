/*
 * Builds an Order object from an order XML file using SAX callbacks and prints it when the
 * document ends. startElement creates the Order from the order tag's po-number attribute, a new
 * Customer or LineItem on their start tags, and records the current element name. characters
 * collects the element's text, and endElement routes it into the current Order, Customer or
 * LineItem, attaches the finished customer or line item to the order, then clears the element
 * name. The handler's fields carry this state between callbacks, so the order element
 * must open before any element that writes into it.
 */
package reinforce;

import java.io.IOException;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import order.Customer;
import order.LineItem;
import order.Order;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ProcessOrder {

    public static class MyContentHandler extends DefaultHandler{
        private String curElement;
        /**
         * Objects under construction: the order for the whole document, plus the customer and the
         * line item being filled until endElement attaches them.
         */
        private Order theOrder;
        private Customer theCustomer;
        private LineItem curLineItem;
        /** Text of the current element so far; the parser may hand it over in several calls. */
        private StringBuffer curText = new StringBuffer();

        public void endDocument() throws SAXException {
           // Printing calls Order.toString, which needs a customer to have been attached.
           System.out.println(theOrder);
        }

        public void startElement(String uri,
                String localName,
                String qName,
                Attributes attributes)
throws SAXException {
             if(qName.equals("order")){
                  theOrder = new Order();
                  // getValue returns null when the attribute is absent, and parseInt then throws
                  // NumberFormatException; a value of "1234" sets PO number 1234.
                  String poText = attributes.getValue("po-number");     
                  int poNumber = Integer.parseInt(poText);
                  theOrder.setPoNumber(poNumber);

             }
             else if(qName.equals("customer")){
                  theCustomer = new Customer();
             }
             else if(qName.equals("line-item")){
                  curLineItem = new LineItem();
             }
             curElement = qName;
             curText.setLength(0);
        }

        public void characters(char[] ch,
                   int start,
                   int length)
             throws SAXException {
            // Text such as "Nuts &amp; bolts" arrives in pieces, so it is collected here and
            // routed only at the element's end tag, once it is whole.
            curText.append(ch, start, length);
        }

        public void endElement(String uri,
              String localName,
              String qName)
              throws SAXException {
            // An element with no text is skipped, as no characters call reached it.
            if(curElement != null && curText.length() > 0){
                String text = curText.toString();
                // Each branch assumes its owner object already exists: the date needs the order,
                // the name and address fields need a customer, and the item fields need a line
                // item.
                if(curElement.equals("order-date")){
                    theOrder.setDate(text);
                }
                else if( curElement.equals("first-name")){
                    theCustomer.setFirstName(text);
                }
                else if( curElement.equals("last-name")){
                    theCustomer.setLastName(text);
                }
                else if( curElement.equals("address-1")){
                    theCustomer.setAddress1(text);
                }
                else if( curElement.equals("address-2")){
                    theCustomer.setAddress2(text);
                }
                else if( curElement.equals("city")){
                    theCustomer.setCity(text);
                }
                else if( curElement.equals("state")){
                    theCustomer.setState(text);
                }
                else if( curElement.equals("zip")){
                    theCustomer.setZip(text);
                }
                else if( curElement.equals("description")){
                    curLineItem.setDescription(text);
                }
                else if(curElement.equals("sku")){
                     int sku = Integer.parseInt(text);
                     curLineItem.setSku(sku);
                }
                else if(curElement.equals("quantity")){
                    int quantity = Integer.parseInt(text);
                    curLineItem.setQuantity(quantity);
                }
                else if(curElement.equals("price")){
                    // Price is parsed as a double, so the text "19.99" becomes 19.99, while sku
                    // and quantity must parse as integers.
                    double price = Double.parseDouble(text);
                    curLineItem.setPrice(price);
                }
            }

            // Attaching on the end tag means the customer and each line item are added only after
            // all their child fields are set; each closing line-item tag adds the current item
            // once, in document order.
            if(qName.equals("customer")){
                theOrder.setTheCustomer(theCustomer);
            }
            else if(qName.equals("line-item")){
                theOrder.addLineItem(curLineItem);
            }
            // Clearing curElement keeps whitespace after any end tag away from the branches above.
            curElement = null;
        }
    }



          public static void main(String[] args) {
           try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // Do not resolve external entities
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = factory.newSAXParser();
                XMLReader reader = parser.getXMLReader();
                // The handler keeps the order's state in its fields, so one instance serves a
                // single parse.
                MyContentHandler handler = new MyContentHandler();
                reader.setContentHandler(handler);
                reader.parse("src/order.xml");
            }
            catch (FactoryConfigurationError e) {
                e.printStackTrace();
            }
            catch (ParserConfigurationException e) {
                e.printStackTrace();
            }
            catch (SAXException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
          }
}
