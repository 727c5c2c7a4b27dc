/*
 * Parses an exam XML file into a DOM tree and walks every node depth-first. It prints the date,
 * title and professor text as those elements are met, and folds each score element's integer into
 * the running high, low, total and count fields. main builds the parser, creates one instance,
 * calls processNode on the document, and only then calls showResults, which needs the totals
 * complete. Any parse or I/O failure prints a stack trace, and no results are printed.
 */
package part3;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class ExamSummaryDOM {
    private int high_score;
    private int low_score;
    private int total_score;
    private int count;

    private void initFields(){
        // With high starting at 0 and low at 100, the first score from 0 to 100 replaces both; for
        // example, scores 72 then 95 give high 95 and low 72.
        high_score = 0;
        low_score = 100;
        total_score = 0;
        count = 0;
    }

    public static void main(String[] args){
        DocumentBuilderFactory dbf;
        DocumentBuilder db;
        Document doc;
        try {
            dbf = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            db = dbf.newDocumentBuilder();
            // The path is relative, so it resolves against the working directory the program runs
            // in.
            doc = db.parse("src/exam.xml");
            //now doc is the reference to the DOM model
            
            
      ExamSummaryDOM esd = new ExamSummaryDOM();
      esd.processNode(doc);
      esd.showResults();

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


    private void showResults(){
         System.out.println("High score: "+ high_score);
         System.out.println("Low score: " + low_score);
         // Integer division truncates, so a total of 256 over 3 scores prints 85. At least one
         // score is required, because a count of 0 throws ArithmeticException.
         System.out.println("Average score: " + total_score / count);
    }

    private void processNode(Node currNode) {
        // If currNode has a type of ELEMENT_NODE
        // then process

        if (currNode.getNodeType() == Node.ELEMENT_NODE) {
           if(currNode.getNodeName().equals("date")){
             // The text is read from the element's first child node, so the value must sit
             // directly inside the element.
             Node txtNode = currNode.getFirstChild();
             String text = txtNode.getNodeValue();
             System.out.println("Exam Date: " + text);
           }
           else if(currNode.getNodeName().equals("title")){
             Node txtNode = currNode.getFirstChild();
             String text = txtNode.getNodeValue();
             System.out.println("Exam Title: " + text);
           }
           else if(currNode.getNodeName().equals("professor")){
             Node txtNode = currNode.getFirstChild();
             String text = txtNode.getNodeValue();
             System.out.println("Professor: " + text);

           }
           else if(currNode.getNodeName().equals("score")){
             Node txtNode = currNode.getFirstChild();
             String text = txtNode.getNodeValue();
             // Non-numeric text throws NumberFormatException, which none of main's catch blocks
             // handle.
             int score = Integer.parseInt(text);
             if(score > high_score ){high_score = score;}
             if(score < low_score){low_score = score;}
             total_score += score;
             count++;
           }
       }
       // The recursion visits every child, including text and whitespace nodes, which the
       // element-type check above passes over; starting from the Document node, this reaches the
       // root element and everything below it.
       for(Node child = currNode.getFirstChild();
          child != null;      
          child = child.getNextSibling()
          ){
          processNode(child);
       }


    }
    public ExamSummaryDOM(){
       initFields();
    }

}
