package app.animation.content;

import java.util.List;

/**
 * A drawn piece of an animation layer. Each piece is told which pieces come before and after it,
 * so modifiers such as trim paths can reach the paths they act on.
 */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
