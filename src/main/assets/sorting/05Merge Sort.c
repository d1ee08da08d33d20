#include <stdio.h>

void merge(int a[], int low, int mid, int high) {
    int tmp[100], i = low, j = mid + 1, k = 0;
    while (i <= mid && j <= high)
        tmp[k++] = a[i] <= a[j] ? a[i++] : a[j++];
    while (i <= mid)
        tmp[k++] = a[i++];
    while (j <= high)
        tmp[k++] = a[j++];
    for (k = 0; k <= high - low; k++)
        a[low + k] = tmp[k];
}

void merge_sort(int a[], int low, int high) {
    if (low < high) {
        int mid = low + (high - low) / 2;
        merge_sort(a, low, mid);
        merge_sort(a, mid + 1, high);
        merge(a, low, mid, high);
    }
}

int main(void) {
    int a[] = {38, 27, 43, 3, 9, 82, 10};
    int n = sizeof(a) / sizeof(a[0]);
    merge_sort(a, 0, n - 1);
    for (int i = 0; i < n; i++)
        printf("%d ", a[i]);
    printf("\n");
    return 0;
}
