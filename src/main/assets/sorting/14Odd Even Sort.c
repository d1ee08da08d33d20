#include <stdio.h>

void odd_even_sort(int a[], int n) {
    int sorted = 0;
    while (!sorted) {
        sorted = 1;
        for (int start = 1; start >= 0; start--)
            for (int i = start; i + 1 < n; i += 2)
                if (a[i] > a[i + 1]) {
                    int t = a[i];
                    a[i] = a[i + 1];
                    a[i + 1] = t;
                    sorted = 0;
                }
    }
}

int main(void) {
    int a[] = {34, 2, 10, -9, 7, 15, 1};
    int n = sizeof(a) / sizeof(a[0]);
    odd_even_sort(a, n);
    for (int i = 0; i < n; i++)
        printf("%d ", a[i]);
    printf("\n");
    return 0;
}
