// Stand-in for Wakes' simulation brick.
package com.goby56.wakes.simulation;

public class Brick {
}
