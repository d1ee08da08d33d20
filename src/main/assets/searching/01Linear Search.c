#include <stdio.h>

int linear_search(int a[], int n, int key) {
    for (int i = 0; i < n; i++)
        if (a[i] == key)
            return i;
    return -1;
}

int main(void) {
    int a[] = {7, 3, 9, 1, 5};
    printf("Index of 9: %d\n", linear_search(a, 5, 9));
    printf("Index of 4: %d\n", linear_search(a, 5, 4));
    return 0;
}
