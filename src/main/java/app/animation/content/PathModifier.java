package app.animation.content;

import app.animation.model.ShapeData;

/**
 * Content that rewrites shape data; CompoundPathContent passes these to its path animation.
 */
public interface PathModifier extends Content {
    ShapeData modifyPath(ShapeData shapeData);
}
