package com.inmobi.ads;

import java.util.Arrays;
import java.util.List;

/**
 * The elements of a native ad, in order, from which its views are made.
 */
final class NativeViewSource {
    private final List<NativeElement> elements;

    NativeViewSource(NativeElement... elements) {
        this.elements = Arrays.asList(elements);
    }

    NativeElement getElement(int index) {
        return elements.get(index);
    }
}
