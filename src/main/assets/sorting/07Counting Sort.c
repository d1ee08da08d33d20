#include <stdio.h>

#define RANGE 10

void counting_sort(int a[], int n) {
    int count[RANGE] = {0}, out[100];
    for (int i = 0; i < n; i++)
        count[a[i]]++;
    for (int i = 1; i < RANGE; i++)
        count[i] += count[i - 1];
    for (int i = n - 1; i >= 0; i--)
        out[--count[a[i]]] = a[i];
    for (int i = 0; i < n; i++)
        a[i] = out[i];
}

int main(void) {
    int a[] = {4, 2, 2, 8, 3, 3, 1, 9, 0};
    int n = sizeof(a) / sizeof(a[0]);
    counting_sort(a, n);
    for (int i = 0; i < n; i++)
        printf("%d ", a[i]);
    printf("\n");
    return 0;
}
