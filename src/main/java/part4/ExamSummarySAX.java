/*
 * Streams an exam XML file through a SAX handler that remembers the name of the element currently
 * open. It collects that element's text and, at its end tag, prints the date, title or professor,
 * or accumulates score statistics, printing the high, low and average when the document ends. main
 * only configures the parser and registers the handler; all the work happens in the callbacks,
 * which the parser invokes in document order.
 */
package part4;

import java.io.IOException;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ExamSummarySAX {


    public static class MyContentHandler extends DefaultHandler{

      private int high_score;
      private int low_score;
      private int total_score;
      private int count;
      /**
       * Name of the element whose content is being read, or null between an end tag and the next
       * start tag.
       */
      private String curElement;
      /** Text of the open element so far; the parser may hand it over in several calls. */
      private StringBuffer curText = new StringBuffer();

      private void initFields(){
        // With high starting at 0 and low at 100, any score from 0 to 100 replaces both on first
        // sight; scores 60 then 88 leave high 88 and low 60.
        high_score = 0;
        low_score = 100;
        total_score = 0;
        count = 0;
     }

     public void endDocument() throws SAXException {
         System.out.println("High score: "+ high_score);
         System.out.println("Low score: " + low_score);
         // Integer division truncates, so 170 over 2 prints 85; at least one score must have been
         // seen, since a count of 0 throws ArithmeticException.
         System.out.println("Average score: " + total_score / count);

     }   

        public void startElement(String uri,
                                String localName,
                                String qName,
                                Attributes attributes)
                     throws SAXException {
            // qName is matched, so the names compared below are the element names as written in
            // the file.
            curElement = qName;
            curText.setLength(0);
        }

        public void characters(char[] ch,
                               int start,
                               int length)
                throws SAXException {


            // The null check drops text that arrives after an end tag, such as whitespace between
            // elements, so it is not credited to the element just closed.
            if(curElement != null){
            curText.append(ch, start, length);
         }
        }



        public void endElement(String uri,
                              String localName,
                              String qName)
                throws SAXException {
            // Only now is the element's text whole, for example a score written 7&#48;. An element
            // with no text is skipped, as no characters call reached it.
            if(curElement != null && curText.length() > 0){
            String text = curText.toString();
            if(curElement.equals("score")){
              // Non-numeric text throws NumberFormatException, which is not among main's catch
              // types.
              int score = Integer.parseInt(text);
              if(score > high_score ){high_score = score;}
              if(score < low_score){low_score = score;}
              total_score += score;
              count++;
            }
            else if(curElement.equals("date")){
                System.out.println("Exam Date: " + text);
            }
            else if(curElement.equals("title")){
               System.out.println("Exam Title: " + text);
            }
            else if(curElement.equals("professor")){
               System.out.println("Professor: " + text);
            }
         }
            // Clearing the name here is what lets the null check in characters ignore text between
            // elements.
            curElement = null;
        }

        
        public MyContentHandler(){
           initFields();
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
            // The statistics live in the handler's fields and are set only in its constructor, so
            // each parse needs a fresh handler.
            MyContentHandler handler = new MyContentHandler();
            reader.setContentHandler(handler);
            reader.parse("src/exam.xml");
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
