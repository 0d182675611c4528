/*
 * Receives DragLayout's drag fraction and its arrivals at fully open or closed.
 */
package com.example.excuse.drag;

public interface DragListener {

	public void onOpen();

	public void onDrag(float percent);

	public void onClose();
}
