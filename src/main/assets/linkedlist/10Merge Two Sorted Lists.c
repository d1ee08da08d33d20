#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *build(int a[], int n) {
    struct node *head = NULL;
    for (int i = n - 1; i >= 0; i--) {
        struct node *p = malloc(sizeof(struct node));
        p->data = a[i];
        p->next = head;
        head = p;
    }
    return head;
}

struct node *merge(struct node *a, struct node *b) {
    if (a == NULL) return b;
    if (b == NULL) return a;
    if (a->data <= b->data) {
        a->next = merge(a->next, b);
        return a;
    }
    b->next = merge(a, b->next);
    return b;
}

int main(void) {
    int x[] = {1, 4, 7, 10}, y[] = {2, 3, 8, 12, 15};
    struct node *head = merge(build(x, 4), build(y, 5));
    for (; head != NULL; head = head->next)
        printf("%d ", head->data);
    printf("\n");
    return 0;
}
