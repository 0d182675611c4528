/*
 * States DragLayout reports: fully closed, fully open, or in between.
 */
package com.example.excuse.drag;

public enum DragState {

	Close, Open, Drawing;

}
