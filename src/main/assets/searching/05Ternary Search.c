#include <stdio.h>

int ternary_search(int a[], int n, int key) {
    int low = 0, high = n - 1;
    while (low <= high) {
        int mid1 = low + (high - low) / 3;
        int mid2 = high - (high - low) / 3;
        if (a[mid1] == key) return mid1;
        if (a[mid2] == key) return mid2;
        if (key < a[mid1])
            high = mid1 - 1;
        else if (key > a[mid2])
            low = mid2 + 1;
        else {
            low = mid1 + 1;
            high = mid2 - 1;
        }
    }
    return -1;
}

int main(void) {
    int a[] = {2, 4, 6, 8, 10, 12, 14, 16, 18, 20};
    printf("Index of 14: %d\n", ternary_search(a, 10, 14));
    printf("Index of 7: %d\n", ternary_search(a, 10, 7));
    return 0;
}
