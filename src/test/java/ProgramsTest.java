/*
 * Runs each of the three programs through its main, from the project root as the README starts
 * them, and checks what it prints from the shipped src/exam.xml and src/order.xml; then checks
 * ProcessOrder on a compact order file, and each program's error path when its file is missing.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgramsTest {

    /** The sample's scores 72, 95, 64, 88, 90: the high and low are neither first nor last, and
     *  the average of 409 over 5 truncates to 81. */
    private static final List<String> EXAM_SUMMARY = List.of(
            "Exam Date: 2026-12-04",
            "Exam Title: XML Processing Midterm",
            "Professor: Dr. Ada Lee",
            "High score: 95",
            "Low score: 64",
            "Average score: 81");

    private static List<String> printedBy(Consumer<String[]> main) {
        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            main.accept(new String[0]);
        } finally {
            System.setOut(saved);
        }
        return out.toString().lines().toList();
    }

    @Test
    void domSummaryOfSampleExam() {
        assertEquals(EXAM_SUMMARY, printedBy(part3.ExamSummaryDOM::main));
    }

    @Test
    void saxSummaryOfSampleExam() {
        assertEquals(EXAM_SUMMARY, printedBy(part4.ExamSummarySAX::main));
    }

    @Test
    void processOrderPrintsSampleOrder() {
        assertEquals(List.of(
                "Order date:2026-12-01",
                "PO Number: 1234",
                "Customer Info:",
                "\tFirst Name: Jane",
                "\tLast Name: Smith",
                "\tAddress 1: 12 Main Street",
                "\tAddress 2: Suite 4",
                "\tCity: Springfield",
                "\tState: IL",
                "\tZip: 62701",
                "Line Item Info:",
                "\tSKU: 1001",
                "\tDescription: Blue widget",
                "\tQuantity: 2",
                "\tPrice: 19.99",
                "Line Item Info:",
                "\tSKU: 2002",
                "\tDescription: Steel bracket",
                "\tQuantity: 10",
                "\tPrice: 3.5",
                ""), printedBy(reinforce.ProcessOrder::main));
    }

    /** Customer and line-item start tags straight before a child, and a description that the
     *  parser hands over in pieces around its entity, still give the whole order. */
    @Test
    void processOrderReadsCompactOrder(@TempDir Path dir) throws Exception {
        Files.createDirectory(dir.resolve("src"));
        Files.writeString(dir.resolve("src/order.xml"), "<order po-number=\"7\">"
                + "<customer><first-name>Jo</first-name></customer>"
                + "<line-item><sku>5</sku><description>Nuts &amp; bolts</description></line-item>"
                + "<line-item><sku>6</sku></line-item></order>");
        assertEquals("""
                Order date:null
                PO Number: 7
                Customer Info:
                \tFirst Name: Jo
                \tLast Name: null
                \tAddress 1: null
                \tAddress 2: null
                \tCity: null
                \tState: null
                \tZip: null
                Line Item Info:
                \tSKU: 5
                \tDescription: Nuts & bolts
                \tQuantity: 0
                \tPrice: 0.0
                Line Item Info:
                \tSKU: 6
                \tDescription: null
                \tQuantity: 0
                \tPrice: 0.0

                """, run("reinforce.ProcessOrder", dir));
    }

    /** Started where src/ holds no data file, each program prints a stack trace, no results,
     *  and still ends normally. */
    @Test
    void missingDataFilePrintsStackTraceAndNoResults(@TempDir Path dir) throws Exception {
        for (String program : List.of("part3.ExamSummaryDOM", "part4.ExamSummarySAX",
                "reinforce.ProcessOrder")) {
            assertEquals("", run(program, dir), program);
            assertTrue(Files.readString(dir.resolve("err")).startsWith(
                    "java.io.FileNotFoundException"), program);
        }
    }

    /** Runs a program in its own JVM with dir as the project root; returns what it printed and
     *  leaves its stack traces in dir/err. */
    private static String run(String program, Path dir) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        String classes = Path.of("target", "classes").toAbsolutePath().toString();
        File out = dir.resolve("out").toFile();
        Process p = new ProcessBuilder(java, "-cp", classes, program).directory(dir.toFile())
                .redirectOutput(out).redirectError(dir.resolve("err").toFile()).start();
        assertEquals(0, p.waitFor(), program);
        return Files.readString(out.toPath());
    }
}
