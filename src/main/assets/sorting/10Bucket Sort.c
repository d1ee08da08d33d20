#include <stdio.h>

#define BUCKETS 5

void bucket_sort(float a[], int n) {
    float bucket[BUCKETS][20];
    int size[BUCKETS] = {0};
    for (int i = 0; i < n; i++) {
        int b = (int)(a[i] * BUCKETS);
        int j = size[b]++;
        while (j > 0 && bucket[b][j - 1] > a[i]) {
            bucket[b][j] = bucket[b][j - 1];
            j--;
        }
        bucket[b][j] = a[i];
    }
    int k = 0;
    for (int b = 0; b < BUCKETS; b++)
        for (int j = 0; j < size[b]; j++)
            a[k++] = bucket[b][j];
}

int main(void) {
    float a[] = {0.78f, 0.17f, 0.39f, 0.26f, 0.72f, 0.94f, 0.21f, 0.12f, 0.23f, 0.68f};
    int n = sizeof(a) / sizeof(a[0]);
    bucket_sort(a, n);
    for (int i = 0; i < n; i++)
        printf("%.2f ", a[i]);
    printf("\n");
    return 0;
}
