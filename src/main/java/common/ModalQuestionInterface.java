package common;

import java.util.List;

/** Hears a study screen's answer: the screen's id and index, whether it was closed or skipped, and the chosen values. */
public interface ModalQuestionInterface {
    void onQuestionResponse(String id, Integer index, Boolean skipped, List<String> responses);
}
