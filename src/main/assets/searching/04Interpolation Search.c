#include <stdio.h>

int interpolation_search(int a[], int n, int key) {
    int low = 0, high = n - 1;
    while (low <= high && key >= a[low] && key <= a[high]) {
        if (a[high] == a[low])
            return a[low] == key ? low : -1;
        int pos = low + (int)((long)(key - a[low]) * (high - low) / (a[high] - a[low]));
        if (a[pos] == key)
            return pos;
        if (a[pos] < key)
            low = pos + 1;
        else
            high = pos - 1;
    }
    return -1;
}

int main(void) {
    int a[] = {10, 12, 13, 16, 18, 19, 20, 21, 22, 23, 24, 33, 35, 42, 47};
    int n = sizeof(a) / sizeof(a[0]);
    printf("Index of 18: %d\n", interpolation_search(a, n, 18));
    printf("Index of 25: %d\n", interpolation_search(a, n, 25));
    return 0;
}
