#include <stdio.h>

int binary_search(int a[], int n, int key) {
    int low = 0, high = n - 1;
    while (low <= high) {
        int mid = low + (high - low) / 2;
        if (a[mid] == key)
            return mid;
        if (a[mid] < key)
            low = mid + 1;
        else
            high = mid - 1;
    }
    return -1;
}

int main(void) {
    int a[] = {1, 3, 5, 7, 9, 11};
    printf("Index of 7: %d\n", binary_search(a, 6, 7));
    printf("Index of 4: %d\n", binary_search(a, 6, 4));
    return 0;
}
