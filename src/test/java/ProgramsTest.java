/*
 * Runs each of the three programs through its main, from the project root as the README starts
 * them, and checks what it prints from the shipped src/exam.xml and src/order.xml; then checks
 * that a missing data file takes each program down its own error path.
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

    /** Started where src/ holds no data file, each program prints a stack trace, no results,
     *  and still ends normally. */
    @Test
    void missingDataFilePrintsStackTraceAndNoResults(@TempDir Path dir) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        String classes = Path.of("target", "classes").toAbsolutePath().toString();
        for (String program : List.of("part3.ExamSummaryDOM", "part4.ExamSummarySAX",
                "reinforce.ProcessOrder")) {
            File out = dir.resolve("out").toFile();
            File err = dir.resolve("err").toFile();
            Process p = new ProcessBuilder(java, "-cp", classes, program)
                    .directory(dir.toFile()).redirectOutput(out).redirectError(err).start();
            assertEquals(0, p.waitFor(), program);
            assertEquals("", Files.readString(out.toPath()), program);
            assertTrue(Files.readString(err.toPath()).startsWith("java.io.FileNotFoundException"),
                    program);
        }
    }
}
