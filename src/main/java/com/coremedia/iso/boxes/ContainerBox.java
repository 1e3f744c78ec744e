package com.coremedia.iso.boxes;

import com.coremedia.iso.IsoFile;

import java.util.List;

/**
 * All boxes containing other boxes extend from this class an provide methods to manage
 * the containing boxes in a comfortable way.
 */
public interface ContainerBox extends Box {

    /**
     * List of boxes children's of this container box.
     *
     * @return list of child boxes
     */
    List<Box> getBoxes();

    /**
     * Replaces the whole child list rather than appending to it.
     */
    void setBoxes(List<Box> boxes);

    /**
     * Returns all children of the given class.
     *
     * @param clazz         the wanted classes
     * @param recursive     whether sub containers be searched to
     * @param <T>           child box type.
     * @return all boxes of the given type
     */
    <T extends Box> List<T> getBoxes(Class<T> clazz, boolean recursive);

    /**
     * returns all children of the given class.
     *
     * @param clazz criterion to check
     * @return all children implementing {@code clazz}
     */
    <T extends Box> List<T> getBoxes(Class<T> clazz);

    /**
     * Narrows the parent type, so the parent of any box in a container is itself a ContainerBox.
     */
    @Override
    ContainerBox getParent();

    /**
     * The sum of all sizes of preceding boxes.
     *
     * @return the offset in bytes after the container header
     */
    long getNumOfBytesToFirstChild();

    /**
     * Gives the IsoFile this container belongs to.
     */
    IsoFile getIsoFile();
}
